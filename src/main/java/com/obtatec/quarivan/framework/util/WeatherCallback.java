package com.obtatec.quarivan.framework.util;

/**
 * Receives weather data notifications.
 */
public interface WeatherCallback {

    /**
     * Called with updated weather data.
     * 
     * @param data
     *            data updated.
     */
    void onDataUpdate(WeatherData data);

    /**
     * Called when weather data is refreshing.
     */
    void onRefresh();
}
