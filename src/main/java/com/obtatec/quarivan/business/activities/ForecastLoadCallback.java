/*
 * Receives the result of a forecast request started by loadCityWeather and hands it to the
 * activity's uiHandler as message 7, with the forecast in obj (null when the fetch failed) and
 * the city and its location flag in the data Bundle.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Message;

import com.obtatec.quarivan.business.data.LoaderCallback;
import com.quarivan.library.data.WeatherData;

class ForecastLoadCallback implements LoaderCallback {

    final String city;
    final ObviTecWeatherActivity activity;
    final boolean afterLocation;

    ForecastLoadCallback(String city, ObviTecWeatherActivity activity, boolean afterLocation) {
        this.city = city;
        this.activity = activity;
        this.afterLocation = afterLocation;
    }

    @Override
    public void onLoaded(String targetStr, WeatherData forecast) {
        Message msg = activity.uiHandler.obtainMessage(7);
        msg.obj = forecast;
        Bundle bundle = new Bundle();
        bundle.putString("targetCity", city);
        bundle.putBoolean("isLocation", afterLocation);
        msg.setData(bundle);
        msg.sendToTarget();
    }
}
