package com.obtatec.quarivan.data;

/**
 * Notify listener for the change of city state.
 */
public interface CityStateListener {

    /**
     * Called with the city and whether it is located.
     */
    void onCityStateChanged(String cityId, boolean location);
}
