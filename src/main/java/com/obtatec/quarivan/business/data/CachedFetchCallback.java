/*
 * Receives a fetch result on the worker thread that ran ForecastFetchTask and posts it, wrapped in
 * a CachedResultTask, to the application handler, so the result is processed on that handler's
 * thread.
 */
package com.obtatec.quarivan.business.data;

import android.os.Handler;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppDataHolder;

class CachedFetchCallback implements ForecastCallback {
    final CachedForecastLoader loader;

    CachedFetchCallback(CachedForecastLoader loader) {
        this.loader = loader;
    }

    public void onForecastFetched(String city, WeatherData forecast) {
        Handler handler = AppDataHolder.getInstance().getHandler();
        handler.post(new CachedResultTask(this, forecast, city));
    }
}
