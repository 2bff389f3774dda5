/*
 * Adapter that forwards WeatherCallback change notifications straight to the activity's
 * onWeatherChanged method.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.data.WeatherCallback;

class ActivityCallback implements WeatherCallback {
    final ObviTecWeatherAmigoActivity activity;

    ActivityCallback(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyChange() {
        activity.onWeatherChanged();
    }
}
