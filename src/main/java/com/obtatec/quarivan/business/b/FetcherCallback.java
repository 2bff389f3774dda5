/*
 * Hands a fetched forecast, or null on failure, from the fetch thread to the app handler, where
 * FetcherResultTask applies it for the owning ForecastFetcher.
 */
package com.obtatec.quarivan.business.b;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppRuntime;

class FetcherCallback implements ForecastCallback {

    final ForecastFetcher owner;

    FetcherCallback(ForecastFetcher fetcher) {
        owner = fetcher;
    }

    @Override
    public void onForecastFetched(String city, WeatherData dataGroup) {
        AppRuntime.getInstance().getHandler().post(new FetcherResultTask(this, dataGroup, city));
    }

}
