/*
 * Collects the string keys of the city row maps in one class that cannot be instantiated; the same
 * literals, such as "city" and "isLocation", are read from row maps in the manage-city listeners.
 */
package com.obtatec.quarivan.business.activities;

class CityMapKeys {
	private static final String IS_LOCATION_KEY = "isLocation";
	private static final String WIND_KEY = "wind";
	private static final String TEMPERATURE_KEY = "temperature";
	private static final String WEATHER_IMG_KEY = "weatherimg";
	private static final String WEATHER_KEY = "weather";
	private static final String CITY_KEY = "city";
	private static final String CITY_NAME_KEY = "cityName";
	
	private CityMapKeys() {}
}
