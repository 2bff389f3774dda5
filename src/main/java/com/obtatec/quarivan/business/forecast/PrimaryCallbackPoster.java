/*
 * Receives a forecast result from a ForecastDataTask on its worker thread and posts a
 * PrimaryResultRunnable to the app handler. The cache update and listener calls then run on that
 * handler's thread.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.quarivan.AppRuntime;
import com.weather.source.ForecastDataGroup;

class PrimaryCallbackPoster implements ForecastResultCallback {
    final PrimaryDispatcher dispatcher;

    PrimaryCallbackPoster(PrimaryDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(String cityCode, ForecastDataGroup source) {
        AppRuntime.getInstance()
                  .getHandler()
                  .post(new PrimaryResultRunnable(this, source, cityCode));
    }
}
