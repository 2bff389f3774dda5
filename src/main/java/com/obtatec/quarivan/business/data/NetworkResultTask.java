/*
 * Applies one result from the network loader on the handler thread: a non-null forecast is stored,
 * the listener is told the result, and the city's task entry is cleared.
 */
package com.obtatec.quarivan.business.data;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.pressure.PressureManagerHelper;
import com.obtatec.quarivan.framework.AppConfig;

class NetworkResultTask implements Runnable {
    final WeatherData forecast;
    final String city;
    final NetworkFetchCallback owner;

    NetworkResultTask(NetworkFetchCallback pcls, WeatherData forecast, String city) {
        this.owner = pcls;
        this.forecast = forecast;
        this.city = city;
    }

    @Override
    public void run() {
        // Unlike CachedResultTask, no observers are notified here.
        if (forecast != null) {
            ForecastDataManager.getInstance().saveForecast(forecast);
            if( AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity().equals(city)){
                if (AppConfig.isPressureUpdateEnabled()){
                    //主城市更新成功启动灵智更新
                    PressureManagerHelper.getInstance().updateCity(city);
                }
            }
        }
        // Runs for null results too, and before the map entry is removed, so isFetchingSimple
        // still reports true inside onLoaded.
        owner.loader.listener.onLoaded(city, forecast);
        NetworkForecastLoader.tasks.remove(city);

        // mark the main city as updated when it starts with this city
        if (null != forecast) {
            AppDataHolder appData = AppDataHolder.getInstance();
            if (appData.getSettings().getMainCityProvinceAndCity().startsWith(city)) {
                appData.setPendingRefresh(true);
            }
        }

    }
}
