/*
 * Downloads one city's forecast on a pool thread, stores it in the database when the task was not
 * cancelled and the city is still configured, and reports the outcome to its ForecastCallback.
 * Cancellation only sets a flag that is checked after the download, so finish never interrupts the
 * request. A run that returns normally calls the callback exactly once, with null on every failure
 * path.
 */
package com.obtatec.quarivan.business.data;

import com.quarivan.library.data.LocationInfo;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.data.WeatherRequest;
import com.quarivan.library.data.WeatherSourceFactory;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.db_provider.WeatherDBStorage;
import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.AppComponents;

class ForecastFetchTask implements AppComponents, Runnable {

    private static final String TAG = "ForecastDataTask";
    private String city;
    private String source;
    /**
     * Volatile because finish is called from another thread while run is in progress.
     */
    private volatile boolean cancelled;
    private ForecastCallback callback;

    public ForecastFetchTask(String city, String refreshType, ForecastCallback callback) {
        this.city = city;
        this.source = refreshType;
        this.callback = callback;
        if (this.callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        cancelled = false;
    }

    public void finish() {
        cancelled = true;
    }

    @Override
    public void run() {
        // Refresh type "0" is reported as manual, and every other value, such as "3" or "5", as
        // automatic.
        WeatherSourceFactory.StatisticsType type = source.equals("0") ?
                WeatherSourceFactory.StatisticsType.TYPE_MANUAL : WeatherSourceFactory.StatisticsType.TYPE_AUTOMATIC;

        // The key must contain a dash: its first two dash-separated parts become the location
        // fields ("A-B" gives "A" and "B"), and a key without a dash throws. The cached forecast
        // for the key, or null when there is none or the cache is not loaded, goes into the
        // request.
        WeatherRequest request = WeatherRequest.build(LocationInfo.create(city.split("-")[0], city.split("-")[1], false),
                WeatherSettings.getInstance().getImplValue(), DisplayUtils.hasWeatherTestDir(), type , String.valueOf(8)
                , ForecastDataManager.getInstance().findForecast(city));
        WeatherData forecast = WeatherSourceFactory.create(APP_CONTEXT, request);

        // A result without data for day index 1 counts as a failure.
        if (forecast == null || forecast.getDayWeather(1) == null) {
            callback.onForecastFetched(city, null);
            return;
        }

        // the city may have been removed while the forecast was downloading
        cancelled = cancelled || !AppDataHolder.getInstance().getSettings().containsCity(city);
        if (!cancelled) {
            // Locking on the class serializes database writes across every task of both loaders.
            synchronized (ForecastFetchTask.class) {
                WeatherDBStorage tbl = new WeatherDBStorage(APP_CONTEXT);
                tbl.saveCity(forecast);
            }
            callback.onForecastFetched(city, forecast);
        } else{
            // A cancelled task or a removed city reports null, the same as a failed download.
            callback.onForecastFetched(city, null);
        }

    }

}
