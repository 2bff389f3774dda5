/*
 * Callback that DataController.notifyCityAdded runs with the added city string and its locating
 * flag.
 */
package com.obvitec.weather.data;

public interface OnCityAddedListener {
    public void onCityAdded(String cityName, boolean isLocating);
}
