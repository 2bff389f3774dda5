package com.obtatec.quarivan.business.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.db.WeatherDatabase;
import com.weather.server.WeatherServer;
import com.obtatec.quarivan.StoredWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * A city's forecast requested through the forecast manager: fetched on the pool from the weather
 * source (the local weather server), stored, cached and announced on the main thread; without a
 * reachable source the request ends with no forecast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RootApplication.class)
public class ForecastDataManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private WeatherServer server;
    private final List<Object[]> loaded = new ArrayList<Object[]>();

    @Before
    public void setUp() throws Exception {
        StoredWeather.freshDatabase(context);
        server = new WeatherServer(WeatherServer.DEFAULT_DATA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ForecastDataManager loadedManager() throws Exception {
        final ForecastDataManager manager = ForecastDataManager.getInstance();
        manager.reload(new ForecastLoadListener() {
            public void onLoadFinished() {
            }
        });
        waitFor(new Check() {
            public boolean done() {
                return manager.isLoaded();
            }
        });
        return manager;
    }

    private Object[] request(final String city) throws Exception {
        loaded.clear();
        ForecastDataManager.getInstance().requestForecast(city, "0", new CachedForecastLoader(new LoaderCallback() {
            public void onLoaded(String targetCity, WeatherData forecast) {
                loaded.add(new Object[] {targetCity, forecast});
            }
        }));
        waitFor(new Check() {
            public boolean done() {
                return !loaded.isEmpty();
            }
        });
        return loaded.get(0);
    }

    interface Check {
        boolean done();
    }

    /** Lets the pool thread work (a failing fetch retries after 5 and 10 s) and runs what it posts to the main thread. */
    private static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 800 && !check.done(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", check.done());
    }

    @Test
    public void aFetchedForecastIsStoredCachedAndAnnounced() throws Exception {
        String city = "广州-101280101";
        AppDataHolder.getInstance().getSettings().saveCity(city, false, false);
        server.start();
        ForecastDataManager manager = loadedManager();
        final List<String> changed = new ArrayList<String>();
        ForecastObserver observer = new ForecastObserver() {
            public void onForecastChanged(String targetCity) {
                changed.add(targetCity);
            }
        };
        manager.addObserver(observer);
        try {
            Object[] result = request(city);

            WeatherData forecast = (WeatherData) result[1];
            assertNotNull(forecast);
            assertEquals(city, forecast.getCity());
            assertNotNull(forecast.getDayWeather(1));
            assertSame(forecast, manager.findForecast(city));
            assertTrue(changed.contains(city));
            assertNotNull(WeatherDatabase.loadWeatherData(city));
            assertFalse(manager.isFetchingCached(city));
        } finally {
            manager.removeObserver(observer);
        }
    }

    @Test
    public void withoutAReachableSourceTheRequestEndsEmpty() throws Exception {
        String city = "成都-101270101";
        AppDataHolder.getInstance().getSettings().saveCity(city, false, false);
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        System.setProperty(WeatherServer.SETTING, "http://127.0.0.1:" + closedPort);
        ForecastDataManager manager = loadedManager();

        Object[] result = request(city);

        assertEquals(city, result[0]);
        assertNull(result[1]);
        assertNull(manager.findForecast(city));
        assertFalse(manager.isFetchingCached(city));
    }
}
