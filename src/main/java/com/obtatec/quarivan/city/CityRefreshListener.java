/*
 * Callback run by CityDataController.notifyRefresh, which merges no list.
 */
package com.obtatec.quarivan.city;

public interface CityRefreshListener {
    
    public void onRefresh();
    
}
