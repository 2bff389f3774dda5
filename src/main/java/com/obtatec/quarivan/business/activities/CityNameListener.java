/*
 * Turns a city-change callback into message 4 on the weather activity's handler, with the new name
 * in obj. The change is then handled on the handler's thread rather than the caller's.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.forecast.CityChangeListener;

class CityNameListener implements CityChangeListener {

    final ObviTecWeatherAmigoActivity activity;

    CityNameListener(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityChanged(String cityName) {
        Message msg = this.activity.handler.obtainMessage(4);
        msg.obj = cityName;
        msg.sendToTarget();
    }

}
