/*
 * Creates the shared WeatherAppRegistry once, when this holder class initializes.
 */
package com.obtatec.quarivan.framework.weatherapps;

final class WeatherAppRegistryHolder {
    static final WeatherAppRegistry INSTANCE;

    static {
        INSTANCE = new WeatherAppRegistry();
    }

    private WeatherAppRegistryHolder() {
    }
}
