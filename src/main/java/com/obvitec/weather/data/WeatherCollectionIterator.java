/*
 * Walks the four slots of a WeatherCollection in order, positions 1 to 4, through getWeather, so
 * empty later slots come back as the first slot.
 */
package com.obvitec.weather.data;

public class WeatherCollectionIterator {
    
    final WeatherCollection weatherSet;
    
    private int index;

    /**
     * WeatherCollectionIterator构造方法
     * @param collection WeatherCollection
     */
    WeatherCollectionIterator(WeatherCollection collection) {
        this.weatherSet = collection;
        index = 0;
    }

    /**
     * 是否有下一个
     * @return boolean
     */
    public boolean hasNext() {
        // index holds the last position returned and starts at 0, so next yields 1, 2, 3 and 4,
        // and then hasNext turns false.
        int next = index + 1;
        return (next >= WeatherCollection.FIRST && next <= WeatherCollection.FOURTH);
    }

    /**
     * 集合中的下一个天气信息
     * @return WeatherInfo
     */
    public WeatherInfo next() {
        if (!hasNext()) {
            throw new IllegalStateException("Next element does not exist!");
        }
        return weatherSet.getWeather(++index);
    }
}
