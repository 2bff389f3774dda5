/*
 * Applies a fetch result on the app handler thread: saves and announces non-null data, then
 * informs the loader's listener and finally drops the task from the active map.
 */
package com.obtatec.quarivan.business.b;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppRuntime;

class FetcherResultTask implements Runnable {

    final FetcherCallback callback;

    final WeatherData forecast;

    final String cityKey;

    FetcherResultTask(FetcherCallback callback, WeatherData dataGroup, String city) {
        this.callback = callback;
        this.forecast = dataGroup;
        this.cityKey = city;
    }

    @Override
    public void run() {
        if (forecast != null) {
            ForecastDataManager.getInstance().saveCity(forecast);
            ForecastDataManager.getInstance().notifyCityRemoved(cityKey);

            AppRuntime runtime = AppRuntime.getInstance();
            // Sets the service flag only when the stored city order begins with this key; a null
            // forecast skips this and the save.
            if (runtime.getConfigManager().getMainCityProvinceAndCity().startsWith(cityKey)) {
                runtime.setServiceFlag(true);
            }
        }
        callback.owner.listener.onForecastLoaded(cityKey, forecast);
        // Removed after the listener runs, so isFetching still reports true inside that callback.
        ForecastFetcher.activeFetches.remove(cityKey);
    }

}
