/*
 * Receives the result of each city load that AutoUpdateManager started. It drops that city key
 * from the shared pendingCities and lets the manager return to IDLE once none remain. The forecast
 * data is only checked for null, and only for the log.
 */
package com.obtatec.quarivan.framework.g;

import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.obtatec.framework.log.Logger;
import com.weather.source.ForecastDataGroup;

class AutoUpdateTaskListener implements ForecastResultListener {

    final AutoUpdateManager manager;

    AutoUpdateTaskListener(AutoUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(String whichCity, ForecastDataGroup data) {
        Logger.verbose(
                "Weather_AutoUpdate",
                "isSuceess = " + (data != null) + ",whichCity = " + ",thread name "
                        + Thread.currentThread().getName());

        Logger.verbose("Weather_AutoUpdate", "before onTaskComplete " + AutoUpdateManager.pendingCities.size());

        // ArrayList.remove(Object) drops the first equal entry only; a key that is not listed
        // leaves the list unchanged, and resetIfEmpty still runs.
        AutoUpdateManager.pendingCities.remove(whichCity);

        Logger.verbose("Weather_AutoUpdate", "after onTaskComplete " + AutoUpdateManager.pendingCities.size());

        manager.resetIfEmpty();
    }
}
