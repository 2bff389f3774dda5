/*
 * Finishes a forecast access: once a city's load completes, it clears the accessing mark if that
 * mark belongs to the same city, then tells ForecastDataManager the city changed. The
 * constructor's name is ignored; only the callback's cityName is used.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.b.ForecastDataManager;
import com.obtatec.quarivan.business.b.ForecastLoadListener;
import com.obtatec.framework.log.Logger;

class ForecastAccessCallback implements ForecastLoadListener {


    public ForecastAccessCallback(final String name) {
    }

    @Override
    public void onForecastLoaded(String cityName, WeatherData result) {

        Logger.V("WidgetAccessNetBroadcast", "onComplete " + cityName + ", " + AccessingCityState.isAccessingCity(cityName));

        if (AccessingCityState.isAccessingCity(cityName)) {
            AccessingCityState.stopAccessing();
        }
        ForecastDataManager.getInstance().notifyCityChanged(cityName);
    }

}
