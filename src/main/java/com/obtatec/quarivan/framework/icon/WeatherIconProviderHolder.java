/*
 * Holds the WeatherIconProvider instance, which is created once when this class first loads.
 */
package com.obtatec.quarivan.framework.icon;

final class WeatherIconProviderHolder {

    static final WeatherIconProvider INSTANCE = new WeatherIconProvider();

    private WeatherIconProviderHolder() {
    }
}
