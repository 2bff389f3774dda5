/*
 * Reports a location lookup to the activity: after recording a statistics event, it sends code 6
 * to uiHandler when a city was found and code 5 when the city is null.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.framework.location.LocationResultListener;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class CityAddCallback implements LocationResultListener {
    final ObviTecWeatherActivity activity;

    CityAddCallback(ObviTecWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityChanged(String city, boolean changed) {
        StatTracker.trackEvent(activity, ActionConstants.ULC_KEY);
        if (city != null) {
            activity.uiHandler.sendEmptyMessage(6);
        } else {
            activity.uiHandler.sendEmptyMessage(5);
        }
    }
}
