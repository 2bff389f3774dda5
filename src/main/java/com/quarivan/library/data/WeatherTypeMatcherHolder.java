/*
 * Builds the shared WeatherTypeMatcher with compiled patterns once, on the first getInstance call.
 */
package com.quarivan.library.data;

final class WeatherTypeMatcherHolder {
    static final WeatherTypeMatcher instance;

    static {
        instance = new WeatherTypeMatcher();
    }

    private WeatherTypeMatcherHolder() {
    }
}
