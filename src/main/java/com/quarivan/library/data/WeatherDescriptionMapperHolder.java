/*
 * Builds the single WeatherDescriptionMapper once, when getInstance first loads this class.
 */
package com.quarivan.library.data;

final class WeatherDescriptionMapperHolder {
    static final WeatherDescriptionMapper instance;

    static {
        instance = new WeatherDescriptionMapper();
    }

    private WeatherDescriptionMapperHolder() {
    }
}
