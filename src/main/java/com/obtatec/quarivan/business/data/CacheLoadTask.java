/*
 * Fills the shared forecast cache from the database on a pool thread, then marks the manager
 * loaded and notifies its listener.
 */
package com.obtatec.quarivan.business.data;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.db_provider.WeatherDBStorage;
import com.obtatec.framework.component.AppComponents;

import java.util.ArrayList;

class CacheLoadTask implements Runnable {
    final ForecastDataManager manager;

    CacheLoadTask(ForecastDataManager manager) {
        this.manager = manager;
    }

    public void run() {
        try {
            // Cleared first so that a reload replaces the cache instead of appending duplicates.
            ForecastDataManager.cachedForecasts.clear();
            WeatherDBStorage tbl = new WeatherDBStorage(AppComponents.APP_CONTEXT);
            ArrayList<WeatherData> forecasts = (ArrayList<WeatherData>) tbl.loadAllCities();
            ForecastDataManager.cachedForecasts.addAll(forecasts);
        } catch (Exception excp) {
            // The finally block still runs after this return, so on a failed read the cache stays
            // empty, yet loaded becomes true and onLoadFinished is called.
            return;
        } finally {
            manager.loaded = true;
            manager.listener.onLoadFinished();
        }
    }
}
