/*
 * Load callback for a widget-started refresh. It ends the accessing state if that state belongs to
 * the loaded city, then tells ForecastDataManager the city was updated.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.LoaderCallback;

class AccessNetCityListener implements LoaderCallback {

    public AccessNetCityListener(final String name) {
    }

    @Override
    public void onLoaded(final String cityName, final WeatherData data) {
        if (AccessingCityState.isAccessingCity(cityName)) {
            AccessingCityState.stopAccessing();
        }
        ForecastDataManager.getInstance().notifyCityUpdated(cityName);
    }
}
