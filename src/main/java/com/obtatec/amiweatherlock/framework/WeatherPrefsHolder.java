/*
 * Holds the WeatherPrefs singleton, created from AppGlobals.appContext on first access.
 */
package com.obtatec.amiweatherlock.framework;

class WeatherPrefsHolder {
    public static final WeatherPrefs weatherPrefs = new WeatherPrefs(AppGlobals.appContext);

    private WeatherPrefsHolder() {
    }
}
