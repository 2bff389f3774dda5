/*
 * Receives forecast results from DataService.loadWeather. A non-null result enables heartbeat
 * auto-update and refreshes widgets asynchronously; a null result disables auto-update and leaves
 * widgets unchanged.
 */
package com.obtatec.quarivan.business.services;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.LoaderCallback;
import com.obtatec.quarivan.framework.HeartbeatManager;

class WeatherLoadCallback implements LoaderCallback {
    final DataService mService;

    WeatherLoadCallback(DataService service) {
        mService = service;
    }

    @Override
    public void onLoaded(String cityName, WeatherData weatherData) {
        HeartbeatManager.getInstance().setAutoUpdateEnabled(weatherData != null);
        if (weatherData != null) {
            mService.updateWidgets(true);
        }
    }
}
