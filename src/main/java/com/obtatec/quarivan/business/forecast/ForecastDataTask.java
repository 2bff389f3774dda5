/*
 * Fetches one city's forecast on a pool thread and reports it once through its callback. The city
 * string is split into code and name, then combined with settings and the cached forecast into
 * WeatherParams for the weather source. A result with day 1 is saved to the database only if the
 * city is still configured; otherwise, or on failure, the callback gets null.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.db_provider.WeatherDbStorage;
import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;
import com.weather.source.CityCode;
import com.weather.source.ForecastDataGroup;
import com.weather.source.LocationType;
import com.weather.source.WeatherParams;
import com.weather.source.WeatherSourceFactory;

class ForecastDataTask implements AppConstants, Runnable {
    private static final String TAG = "ForecastDataTask";
    private volatile boolean cancelled;
    private ForecastResultCallback callback;
    private String city;
    private String type;
    public ForecastDataTask(String city, String type, ForecastResultCallback callback) {
        this.city = city;
        this.type = type;
        this.callback = callback;
        // The callback is required because run reports every outcome through it.
        if (this.callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        cancelled = false;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        Logger.verbose(TAG, "net such city is  " + city);
        // Type "0" means manual location; any other value means automatic.
        LocationType locType = type.equals("0") ? LocationType.TYPE_MANUAL
                : LocationType.TYPE_AUTOMATIC;
        // City must be "code-name", e.g. "A1-Town" gives code A1 and name Town; without a '-',
        // codes[1] throws ArrayIndexOutOfBoundsException.
        String[] codes = city.split("-");
        String code = codes[0];
        String name = codes[1];
        WeatherParams params = WeatherParams.create(
                CityCode.of(code, name, false),
                WeatherSettings.getInstance().getImplValue(),
                DisplayUtils.hasWeatherTestDir(),
                locType, String.valueOf(7),
                ForecastDataManager.getInstance().getCityData(city));
        ForecastDataGroup netData = WeatherSourceFactory.createSource(appContext,
                params);
        // A missing day 1 is treated the same as no data.
        if (netData == null || netData.getWeatherForDay(1) == null) {
            Logger.verbose(TAG, "netData is null");
            callback.onResult(city, null);
        } else {
            // Also set when the config no longer holds the city, keeping any value set by
            // cancel.
            cancelled = cancelled || !AppRuntime.getInstance().getConfig().containsCity(city);
            if (!cancelled) {
                WeatherDbStorage dbStorage = new WeatherDbStorage(appContext);
                // The class lock serializes database saves from concurrent tasks.
                synchronized (ForecastDataTask.class) {
                    dbStorage.saveCity(netData);
                }
                callback.onResult(city, netData);
            } else {
                Logger.verbose(TAG, "The city" + city + " does not exist!");
                callback.onResult(city, null);
            }
        }
    }
}
