package com.obtatec.quarivan;

import android.content.Context;
import android.provider.Settings;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.ForecastLoadListener;
import com.obtatec.quarivan.city.CityDataController;
import com.quarivan.library.data.LocationInfo;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.data.WeatherRequest;
import com.quarivan.library.data.WeatherSourceFactory;
import com.quarivan.library.db.WeatherDatabase;
import com.quarivan.library.db.WeatherDbHelper;
import com.weather.server.WeatherServer;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: a city's weather as the app keeps it, fetched from the local weather server, stored
 * in the weather database, the city saved as the main city and the forecast cache reloaded.
 */
public final class StoredWeather {

    private StoredWeather() {
    }

    /**
     * The weather database on this test's data directory (the sandbox keeps the helper, a process
     * singleton, from an earlier test, bound to that test's removed directory) and the device's
     * Android id, which weather requests send.
     */
    public static void freshDatabase(Context context) throws Exception {
        Field instance = WeatherDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        WeatherDbHelper.init(context);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    /** freshDatabase, and the local weather server started with its own data; the caller stops it. */
    public static WeatherServer startServer(Context context) throws Exception {
        freshDatabase(context);
        WeatherServer server = new WeatherServer(WeatherServer.DEFAULT_DATA);
        server.start();
        return server;
    }

    public static WeatherData storeMainCity(Context context, String name, String id) throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        WeatherServer server = new WeatherServer(WeatherServer.DEFAULT_DATA);
        server.start();
        WeatherData data;
        try {
            data = WeatherSourceFactory.create(context, WeatherRequest.build(LocationInfo.create(name, id, false),
                    "channel7", false, WeatherSourceFactory.StatisticsType.TYPE_MANUAL, "8", null));
        } finally {
            server.stop();
            System.clearProperty(WeatherServer.SETTING);
        }
        WeatherDatabase.saveWeatherData(data);
        AppDataHolder.getInstance().getSettings().saveCity(name + "-" + id, false, false);
        reloadForecasts();
        return data;
    }

    /**
     * Removes every stored city (the main city with them) and reloads the city list from the
     * preferences: an empty saveCityList tells CityDataController nothing (the city manager's
     * removeCity calls do), so a list an earlier test left there would stay.
     */
    public static void clearCities() {
        AppDataHolder.getInstance().getSettings().saveCityList(new LinkedList());
        CityDataController.getInstance().reload();
    }

    /** Reloads the forecast cache from the database and waits for it. */
    public static void reloadForecasts() throws InterruptedException {
        final CountDownLatch loaded = new CountDownLatch(1);
        ForecastDataManager.getInstance().reload(new ForecastLoadListener() {
            public void onLoadFinished() {
                loaded.countDown();
            }
        });
        loaded.await(10, TimeUnit.SECONDS);
    }
}
