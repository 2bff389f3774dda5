/*
 * Starts a network forecast request for the main city. It returns early if the app is not
 * initialized, no main city is set, that city is already being accessed, or a cached or simple
 * fetch for it is running.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.NetworkForecastLoader;
import com.obtatec.quarivan.city.WeatherPrefStorage;

class WidgetAccessNetRunnable implements Runnable {

    public WidgetAccessNetRunnable() {
    }

    @Override
    public void run() {
        if (!AppDataHolder.getInstance().isInitialized()) {
            return;
        }

        final WeatherPrefStorage sp = AppDataHolder.getInstance()
                .getSettings();
        final String cityName = sp.getMainCityProvinceAndCity();

        if (WidgetAccessNetBroadcast.isEmpty(cityName)) {
            return;
        }

        if (AccessingCityState.isAccessingCity(cityName)) {
            return;
        }

        final ForecastDataManager fcManager = ForecastDataManager
                .getInstance();
        if (fcManager.isFetchingCached(cityName)
                || fcManager.isFetchingSimple(cityName)) {
            return;
        }

        // Marked before the request so that later runs stop at the accessing check above.
        // AccessNetCityListener clears the mark when loading finishes.
        AccessingCityState.setAccessing(true, cityName);

        ForecastDataManager.getInstance().requestForecast(cityName, "0",
                new NetworkForecastLoader(new AccessNetCityListener(cityName)));
    }
}
