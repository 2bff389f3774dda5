package com.obtatec.quarivan.data;

/**
 * Add city listener.
 */
public interface CityNameListener {

    /**
     * City added.
     */
    void onCityAdded(String cityName);
}
