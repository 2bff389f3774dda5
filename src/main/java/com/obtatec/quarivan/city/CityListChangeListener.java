/*
 * Callback run by CityDataController.notifyListChanged after the list merge.
 */
package com.obtatec.quarivan.city;

public interface CityListChangeListener {
    void onListChanged();

}
