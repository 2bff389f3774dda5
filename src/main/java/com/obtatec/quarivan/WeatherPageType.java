/*
 * Names the two page kinds; fromName maps an exact constant name to its constant.
 */
package com.obtatec.quarivan;

public enum WeatherPageType {
	WEATHER, PREWARNING;

	public static WeatherPageType fromName(String name) {
		return Enum.valueOf(WeatherPageType.class, name);
	}
}
