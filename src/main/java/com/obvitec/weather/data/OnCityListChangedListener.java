/*
 * Callback that DataController.notifyCityListChanged runs each time setMainCity is called, whether
 * or not the value changed.
 */
package com.obvitec.weather.data;

public interface OnCityListChangedListener {
    public void onCityListChanged();
}
