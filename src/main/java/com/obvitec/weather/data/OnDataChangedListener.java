/*
 * Callback that DataController.notifyDataChanged runs after a saved city list is committed.
 */
package com.obvitec.weather.data;

public interface OnDataChangedListener {
    public void onDataChanged();
}
