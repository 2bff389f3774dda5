/*
 * Kinds of downloadable data; fromName throws IllegalArgumentException for unknown names.
 */
package com.weather.source;

public enum WeatherDataType {
	SHOPPING_URL, SHORT_ADVISE, LONG_ADVISE;

	public static WeatherDataType fromName(final String name) {
		return Enum.valueOf(WeatherDataType.class, name);
	}
}
