/*
 * Refreshes the weather page adapter whenever the data layer reports a change; the null check
 * skips the refresh if the adapter has not been created yet.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.data.DataChangeListener;

/**
 * Callback for weather refresh events.
 */
class RefreshCallback implements DataChangeListener {

    final ObviTecWeatherAmigoActivity activity;

    RefreshCallback(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        if (activity.pageAdapter != null) {
            activity.pageAdapter.refresh();
        }
    }

}
