/*
 * Maps each WeatherDataType ordinal to a case number from 1 to 3 for switching; any constant not
 * listed, or missing at run time, keeps 0.
 */
package com.weather.source;

class AdviseTypeSwitchMap {
    static final int[] mapping = new int[WeatherDataType.values().length];

    static {
        try {
            mapping[WeatherDataType.SHOPPING_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[WeatherDataType.SHORT_ADVISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[WeatherDataType.LONG_ADVISE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
