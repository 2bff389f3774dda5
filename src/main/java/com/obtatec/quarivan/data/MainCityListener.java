package com.obtatec.quarivan.data;

/**
 * The listener of the main city.
 */
public interface MainCityListener {

    /**
     * The main city updated.
     */
    void onMainCityChanged();
}
