/*
 * Lists, as private constants, the string keys of the per-city maps in ManageCityActivity's
 * display list; the adapter and listeners write the same literals directly.
 */
package com.obtatec.quarivan.business.activities;

/**
 * ManageCityActivity中使用的Map数据对应的关键字常量集合。
 */
class WeatherMapKeys {
    // 城市对应的ID
    private static final String CITY = "city";
    // 城市名称
    private static final String CITY_NAME = "cityName";
    // 城市天气（文本）
    private static final String WEATHER = "weather";
    // 天气对应的图标
    private static final String WEATHER_IMG = "weatherimg";
    // 温度
    private static final String TEMPERATURE = "temperature";
    // 风
    private static final String WIND = "wind";
    // 标记是否为定位所得的城市
    private static final String IS_LOCATION = "isLocation";

    /**
     * Private so that no instance is ever created.
     */
    private WeatherMapKeys() {
        
    }
}
