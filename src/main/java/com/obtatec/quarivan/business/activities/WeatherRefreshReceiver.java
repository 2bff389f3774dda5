/*
 * Forwards every broadcast it receives to the weather activity's refreshWeatherData(). The
 * intent's action and extras are ignored, so the filter it is registered with alone decides what
 * triggers a refresh.
 */
package com.obtatec.quarivan.business.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver for weather refresh.
 */
class WeatherRefreshReceiver extends BroadcastReceiver {

    final ObviTecWeatherAmigoActivity activity;

    WeatherRefreshReceiver(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshWeatherData();
    }

}
