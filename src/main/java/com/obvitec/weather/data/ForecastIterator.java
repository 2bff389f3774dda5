/*
 * Hands out a CityWeather's entries through getWeatherInfo(1) to getWeatherInfo(4) in order. index
 * starts at 0 and next() increments it before the call, so hasNext turns false after four entries
 * and a fifth next() throws IllegalStateException.
 */
package com.obvitec.weather.data;

/**
 * @ClassName: ForecastIterator
 * @Description: 这个类用来逐个获取CityWeather中的天气数据。
 */
public class ForecastIterator {

    final CityWeather list;
    private int index;
    
    ForecastIterator(CityWeather list) {
        this.list = list;
        index = 0;
    }

    public boolean hasNext() {
        int nextIndex = index + 1;
        return nextIndex >= 1 && nextIndex <= 4;
    }

    public WeatherInfo next() {
        if (!hasNext()) {
            throw new IllegalStateException("Next element does not exist!");
        } else {
            return list.getWeatherInfo(++index);
        }
    }
}
