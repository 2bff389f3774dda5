/*
 * Names the string keys for per-city map entries: the same literals, such as cityName, weatherimg
 * and isLocation, that ManageCityAdapter2 reads from cityList. The private constructor prevents
 * instances.
 */
package com.obtatec.quarivan.business.activities;

class CityMapKeys {

    private static final String KEY_CITY_NAME = "cityName";
    private static final String KEY_CITY = "city";
    private static final String KEY_WEATHER = "weather";
    private static final String KEY_WEATHER_IMG = "weatherimg";
    private static final String KEY_TEMPERATURE = "temperature";
    private static final String KEY_WIND = "wind";
    private static final String KEY_IS_LOCATION = "isLocation";

    private CityMapKeys() {
    }
}
