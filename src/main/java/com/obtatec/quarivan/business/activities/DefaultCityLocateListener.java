/*
 * On a location result, records a stats event and sends an empty message to the weather activity's
 * handler: 6 when a city name was found, 5 when the name is null. The default-city flag is
 * ignored.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.framework.location.CityCallback;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class DefaultCityLocateListener implements CityCallback {

    final ObviTecWeatherAmigoActivity activity;

    DefaultCityLocateListener(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocated(String cityName, boolean isDefaultCity) {
        StatTracker.trackEvent(this.activity, ActionConstants.MUSIC_LIST_KEY);
        if (cityName != null) {
            this.activity.handler.sendEmptyMessage(6);
        } else {
            this.activity.handler.sendEmptyMessage(5);
        }
    }
}
