package com.obtatec.quarivan.framework.net;

import static com.obtatec.quarivan.framework.AppState.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.ConnectivityManager;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.framework.AppState;
import com.weather.server.WeatherServer;
import com.obtatec.quarivan.StoredWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Refresh on Wi-Fi: when the network comes up, saved cities without weather are fetched (names in Chinese). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RootApplication.class, qualifiers = "zh-rCN")
public class WifiRefreshTest {

    private static final String CITY = "上海-101020100";

    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        server = StoredWeather.startServer(RuntimeEnvironment.getApplication());
        AppState.setNetwork(null);
        AppDataHolder.getInstance().getSettings().saveCity(CITY, false, false);
        StoredWeather.reloadForecasts();
        ForecastDataManager.getInstance().removeForecast(CITY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wifiComingUpFetchesTheCitiesWithoutWeather() throws Exception {
        WifiNetworks.AutoUpdator.getInstance().start();
        assertNull(ForecastDataManager.getInstance().findForecast(CITY));
        AppState.setNetwork(ConnectivityManager.TYPE_WIFI);
        await(() -> ForecastDataManager.getInstance().findForecast(CITY) != null);
        assertNotNull(ForecastDataManager.getInstance().findForecast(CITY));
        assertEquals(1, server.requestCount());
        // the pass ends once the fetch has come back
        await(() -> WifiNetworks.AutoUpdator.getInstance().state == WifiNetworks.AutoUpdator.State.IDLE);
        assertEquals(WifiNetworks.AutoUpdator.State.IDLE, WifiNetworks.AutoUpdator.getInstance().state);
    }

    @Test
    public void wifiComingUpAgainAfterAPassWithNothingToFetchFetchesAgain() throws Exception {
        WifiNetworks.AutoUpdator.getInstance().start();
        AppState.setNetwork(ConnectivityManager.TYPE_WIFI);
        await(() -> ForecastDataManager.getInstance().findForecast(CITY) != null
                && WifiNetworks.AutoUpdator.getInstance().state == WifiNetworks.AutoUpdator.State.IDLE);
        // the weather is fresh now, so this pass fetches nothing
        WifiNetworks.AutoUpdator.getInstance().updateIfConnected();
        ForecastDataManager.getInstance().removeForecast(CITY);
        AppState.setNetwork(null);
        AppState.setNetwork(ConnectivityManager.TYPE_WIFI);
        await(() -> server.requestCount() == 2);
        assertEquals(2, server.requestCount());
    }
}
