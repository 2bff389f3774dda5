/*
 * Fetches a forecast for one city key on an IO thread, building request parameters from settings
 * and the currently cached data for that key. A missing result, or one lacking the first-day
 * weather, is reported as null. A usable result is stored in the database only if the city is
 * still configured, and is then passed to the callback; otherwise null is passed. Every path that
 * returns normally calls the callback once.
 */
package com.obtatec.quarivan.business.b;

import com.quarivan.library.data.LocationInfo;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.data.WeatherRequest;
import com.quarivan.library.data.WeatherSourceFactory;
import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.db_provider.WeatherDBStorage;
import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.log.Logger;

class ForecastFetchTask implements AppContextHolder, Runnable {

    private static final String TAG = "ForecastDataTask";

    private ForecastCallback callback;

    private String cityKey;

    private String refreshType;

    private volatile boolean cityNotFound;

    public ForecastFetchTask(String city, String requestSource, ForecastCallback callback) {
        cityKey = city;
        this.refreshType = requestSource;
        this.callback = callback;
        // A null callback is rejected at construction because every run path calls it.
        if (this.callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        cityNotFound = false;
    }

    public void finish() {
        cityNotFound = true;
    }

    @Override
    public void run() {
        Logger.V(TAG, "net such city is  " + cityKey);

        WeatherSourceFactory.StatisticsType reportType;
        // Only the exact string "0" means manual; any other value is reported as automatic, and a
        // null source throws here.
        if (refreshType.equals("0")) {
            // 手动刷新
            reportType = WeatherSourceFactory.StatisticsType.TYPE_MANUAL;
        } else {
            //自动刷新
            reportType = WeatherSourceFactory.StatisticsType.TYPE_AUTOMATIC;
        }
        // The key must contain a hyphen: "X-Y" becomes CityInfo.create("X", "Y", false), and a key
        // without one throws ArrayIndexOutOfBoundsException before any request is made.
        WeatherRequest requestParams = WeatherRequest.build(LocationInfo.create(cityKey.split("-")[0], cityKey.split("-")[1], false),
                WeatherSettings.getInstance().getImplValue(),
                DisplayUtils.hasWeatherTestDir(),
                reportType,
                String.valueOf(7),
                ForecastDataManager.getInstance().findCity(cityKey));

        WeatherData netData = WeatherSourceFactory.create(AppContextHolder.APP_CONTEXT, requestParams);

        // Data without a first-day entry is treated the same as no data.
        if (netData == null || netData.getDayWeather(1) == null) {
            Logger.V(TAG, "netData is null");
            callback.onForecastFetched(cityKey, null);
            return;
        }

        cityNotFound = cityNotFound || !AppRuntime.getInstance().getConfigManager().containsCity(cityKey);
        if (!cityNotFound) {
            WeatherDBStorage dbStorage = new WeatherDBStorage(AppContextHolder.APP_CONTEXT);
            // The class lock serializes database writes from all fetch tasks of both loaders.
            synchronized (ForecastFetchTask.class) {
                dbStorage.saveCity(netData);
            }
            callback.onForecastFetched(cityKey, netData);
        } else {
            // 该城市已经不存在了或任务已取消，返回null即可
            Logger.V(TAG, "The city" + cityKey + " does not exist!");
            callback.onForecastFetched(cityKey, null);
            return;
        }
    }

}
