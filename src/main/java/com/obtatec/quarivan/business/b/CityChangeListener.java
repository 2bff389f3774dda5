package com.obtatec.quarivan.business.b;

/**
 * Listener to watch for changes to the weather data.
 */
public interface CityChangeListener {

    /**
     * Called when weather data changes.
     */
    void onCityChanged(String city);
}
