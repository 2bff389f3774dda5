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
	private static final String IS_LOCATION_KEY = "isLocation";
	private static final String WIND_KEY = "wind";
	private static final String TEMPERATURE_KEY = "temperature";
	private static final String WEATHER_IMG_KEY = "weatherimg";
	private static final String WEATHER_KEY = "weather";
	private static final String CITY_KEY = "city";
	private static final String CITY_NAME_KEY = "cityName";

	private CityMapKeys() {}
}
