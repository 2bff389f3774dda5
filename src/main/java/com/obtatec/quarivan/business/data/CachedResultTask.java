/*
 * Applies one result from the cached loader on the handler thread, then reports it to the loader's
 * listener and clears the city's entry from the task map.
 */
package com.obtatec.quarivan.business.data;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.pressure.PressureManagerHelper;
import com.obtatec.quarivan.framework.AppConfig;

class CachedResultTask implements Runnable {
    final WeatherData forecast;
    final String city;
    final CachedFetchCallback owner;

    CachedResultTask(CachedFetchCallback _pcls, WeatherData forecast, String city) {
        this.owner = _pcls;
        this.forecast = forecast;
        this.city = city;
    }

    @Override
    public void run() {
        // A null forecast skips storing and notifying, but the listener below still receives the
        // null.
        if (forecast != null) {
            ForecastDataManager.getInstance().saveForecast(forecast);
            ForecastDataManager.getInstance().notifyCityChanged(city);

            AppDataHolder appData = AppDataHolder.getInstance();
            // startsWith also matches a key that is only a prefix: with main city "A-B", both
            // "A-B" and "A" set pending refresh, while the pressure update below needs an exact
            // match.
            if (appData.getSettings().getMainCityProvinceAndCity().startsWith(city)) {
                appData.setPendingRefresh(true);
            }

            if( AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity().equals(city)){
                if (AppConfig.isPressureUpdateEnabled()){
                    //主城市更新成功启动灵智更新
                    PressureManagerHelper.getInstance().updateCity(city);
                }
            }

        }
        owner.loader.listener.onLoaded(city, forecast);

        // Removed after onLoaded, so isFetchingCached still reports true while the listener runs.
        CachedForecastLoader.tasks.remove(city);
    }
}
