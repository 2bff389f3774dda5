/*
 * Callback that DataController.notifyMainCityChanged runs with the city string given to addCity.
 */
package com.obvitec.weather.data;

public interface OnMainCityListener {
    public void onMainCityChanged(String cityName);
}
