/*
 * Applies a refresh result on the app handler thread: saves non-null data, informs the listener,
 * drops the task from the active map, then sets the service flag.
 */
package com.obtatec.quarivan.business.b;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppRuntime;

class RefresherResultTask implements Runnable {

    final RefresherCallback callback;

    final WeatherData forecast;

    final String cityKey;

    RefresherResultTask(RefresherCallback callback, WeatherData dataGroup, String city) {
        this.callback = callback;
        this.forecast = dataGroup;
        this.cityKey = city;
    }

    @Override
    public void run() {
        if (forecast != null) {
            // Unlike a fetcher result, no CityChangeListener is notified here.
            ForecastDataManager.getInstance().saveCity(forecast);
        }
        callback.owner.listener.onForecastLoaded(cityKey, forecast);
        ForecastRefresher.activeFetches.remove(cityKey);

        if (forecast != null) {
            AppRuntime runtime = AppRuntime.getInstance();
            // Runs after the map removal, so isRequesting is already false; only a key that begins
            // the stored city order sets the flag.
            if (runtime.getConfigManager().getMainCityProvinceAndCity().startsWith(cityKey)) {
                runtime.setServiceFlag(true);
            }
        }
    }

}
