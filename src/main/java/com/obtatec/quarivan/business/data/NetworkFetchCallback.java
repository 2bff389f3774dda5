/*
 * Passes a fetch result from the worker thread to the application handler by posting a
 * NetworkResultTask, so it is processed on that handler's thread.
 */
package com.obtatec.quarivan.business.data;

import android.os.Handler;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppDataHolder;

class NetworkFetchCallback implements ForecastCallback {
    final NetworkForecastLoader loader;

    NetworkFetchCallback(NetworkForecastLoader loader) {
        this.loader = loader;
    }

    
    public void onForecastFetched(String city, WeatherData forecast) {
        Handler handler = AppDataHolder.getInstance().getHandler();
        handler.post(new NetworkResultTask(this, forecast, city));
    }
}
