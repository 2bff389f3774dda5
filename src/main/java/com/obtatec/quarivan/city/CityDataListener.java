/*
 * Callback receiving the city string passed to CityDataController.notifyDataChanged.
 */
package com.obtatec.quarivan.city;

public interface CityDataListener {
    void onDataChanged(String city);
}
