/*
 * Holds up to four WeatherInfo slots for one city, addressed by the 1-based constants FIRST to
 * FOURTH. setWeather fills a slot, and filling the first slot also sets the city name from that
 * WeatherInfo. getWeather falls back to the first slot when a later slot is empty, so readers get
 * a value once slot one is set. Equality and hashing use only the city name, and
 * WeatherCollectionIterator walks the four positions in order through getWeather.
 */
package com.obvitec.weather.data;

public class WeatherCollection {

    /**
     * Fixed slot count returned by getCount, no matter how many slots are filled.
     */
    private static final int COUNT = 4;
    
    public static final int FIRST = 1;
    
    public static final int SECOND = 2;
    
    public static final int THIRD = 3;
    
    public static final int FOURTH = 4;

    /** 第一份天气信息 */
    private WeatherInfo firstWeather = null;
    
    /** 第二份天气信息 */
    private WeatherInfo secondWeather = null;
    
    /** 第三份天气信息 */
    private WeatherInfo thirdWeather = null;
    
    /** 第四份天气信息 */
    private WeatherInfo fourthWeather = null;

    /** 城市名称 */
    private String cityName = null;

    /**
     * 设置天气
     * @param position 设置的位置
     * @param weather 天气
     */
    public void setWeather(int position, WeatherInfo weather) {
        switch (position) {
            case FIRST:
                // Only the first slot updates cityName, so setting FIRST after setCityName
                // replaces the name. A null weather throws here before the slot is set.
                cityName = weather.getCity();
                firstWeather = weather;
                break;
            case SECOND:
                secondWeather = weather;
                break;
            case THIRD:
                thirdWeather = weather;
                break;
            case FOURTH:
                fourthWeather = weather;
                break;
            // Positions outside 1 to 4 are ignored without an error.
            default:
                break;
        }
    }

    /**
     * 设置城市名称
     * @param name name
     */
    public void setCityName(String name) {
        cityName = name;
    }

    /**
     * 获取天气, 缺失时返回第一份天气信息
     * @param index 需要获取的index
     * @return 天气
     */
    public WeatherInfo getWeather(int index) {
        WeatherInfo weather = null;
        switch (index) {
            case FIRST:
                weather = firstWeather;
                break;
            case SECOND:
                // If only slots one and three are set, index 2 returns slot one and index 3
                // returns slot three. An index outside 1 to 4 returns null.
                weather = secondWeather != null ? secondWeather : firstWeather;
                break;
            case THIRD:
                weather = thirdWeather != null ? thirdWeather : firstWeather;
                break;
            case FOURTH:
                weather = fourthWeather != null ? fourthWeather : firstWeather;
                break;
            default:
                break;
        }
        return weather;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) { 
            if (o instanceof WeatherCollection) {
                WeatherCollection collection = (WeatherCollection) o;
                // Compares only city names, so collections with different weather but the same
                // city are equal. A null cityName on the other collection throws.
                if (!collection.cityName.equals(this.cityName)) {
                    result = false;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * 获取城市
     * @return cityName
     */
    public String getCity() {
        return cityName;
    }

    /**
     * 获取天气信息的个数
     * @return COUNT
     */
    public int getCount() {
        return COUNT;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        int result = 19;
        // Throws while cityName is null, so it must first be set through setWeather with FIRST or
        // through setCityName.
        result = result + 31 * cityName.hashCode();
        return result;
    }

    /**
     * 获取遍历天气信息的迭代器
     * @return WeatherCollectionIterator
     */
    public WeatherCollectionIterator iterator() {
        return new WeatherCollectionIterator(this);
    }
}
