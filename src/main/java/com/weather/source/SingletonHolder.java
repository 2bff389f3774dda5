/*
 * Holds one WeatherPatterns instance, created when the class is first used.
 */
package com.weather.source;

final class SingletonHolder {
    static final WeatherPatterns factory;

    static {
        factory = new WeatherPatterns();
    }

    private SingletonHolder() {
    }
}
