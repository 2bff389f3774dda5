/*
 * Creates the single WeatherSettings when getInstance first touches this class.
 */
package com.obtatec.quarivan.framework.settings;

final class WeatherSettingsHolder {

    static final WeatherSettings INSTANCE;

    static {
        INSTANCE = new WeatherSettings();
    }

    private WeatherSettingsHolder() {
    }

}
