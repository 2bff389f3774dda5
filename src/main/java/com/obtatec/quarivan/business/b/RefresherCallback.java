/*
 * Moves a refresh result, or null, from the fetch thread onto the app handler, where
 * RefresherResultTask applies it for the owning ForecastRefresher.
 */
package com.obtatec.quarivan.business.b;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppRuntime;

class RefresherCallback implements ForecastCallback {

    final ForecastRefresher owner;

    RefresherCallback(ForecastRefresher refresher) {
        owner = refresher;
    }

    @Override
    public void onForecastFetched(String city, WeatherData dataGroup) {
        AppRuntime.getInstance().getHandler().post(new RefresherResultTask(this, dataGroup, city));
    }

}
