/*
 * Reloads the shared city list from the database on a pool thread, then marks the manager loaded
 * and calls its listener.
 */
package com.obtatec.quarivan.business.b;

import com.obtatec.quarivan.db_provider.WeatherDBStorage;
import com.obtatec.framework.component.AppContextHolder;

import java.util.ArrayList;

class LoadCitiesTask implements Runnable {
    final ForecastDataManager manager;

    LoadCitiesTask(ForecastDataManager dataManager) {
        manager = dataManager;

    }

    @Override
    public void run() {
        try {
            ForecastDataManager.cityForecasts.clear();
            ArrayList citiesInDatabase = new WeatherDBStorage(AppContextHolder.APP_CONTEXT).loadAllCities();
            ForecastDataManager.cityForecasts.addAll(citiesInDatabase);
        } catch (Exception ex) {
        } finally {
            // Runs even when the read throws, so the flag turns true with a partial or empty list
            // and the listener is called on this pool thread.
            manager.loadSuccess = true;
            manager.loadListener.onLoadFinished();
        }
    }

}
