/*
 * Callback that DataController.notifyCityRemoved runs with the removed city and whether it was the
 * located entry.
 */
package com.obvitec.weather.data;

public interface OnCityRemovedListener {
    public void onCityRemoved(String cityName, boolean isLocating);
}
