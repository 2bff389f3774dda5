package com.obtatec.quarivan.business.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.weather.server.WeatherServer;
import com.obtatec.quarivan.framework.AppState;
import com.obtatec.quarivan.StoredWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Auto-locate through CityLocationManager. A network coming up with no city kept: the phone is
 * located, the city found is added as the located main city and its forecast fetched (local
 * weather server); with a city kept, nothing is located. With auto-locate on, a change of the cell
 * area locates again; the same area does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RootApplication.class)
public class AutoLocateTest {

    private static final String CITY = "广州-101280101";
    private final Context context = RuntimeEnvironment.getApplication();
    private final AutoAddCityManager manager = AutoAddCityManager.getInstance();
    private WeatherPrefStorage settings;
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        StoredWeather.freshDatabase(context);
        // A process singleton that the sandbox keeps from earlier tests: a locate still waiting for a fix.
        field(CityLocationManager.class, "locating").set(CityLocationManager.getInstance(), false);
        // And the fix an earlier test simulated, which a locate would take as its last known one.
        shadowOf((LocationManager) AppComponents.appContext.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        shadowOf((android.app.Application) AppComponents.appContext).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        settings = AppDataHolder.getInstance().getSettings();
        settings.setAutoLocate(false);
        settings.saveCityList(new LinkedList());
        server = new WeatherServer(WeatherServer.DEFAULT_DATA);
        server.start();
        StoredWeather.reloadForecasts();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * What NetworkCenter's connectivity receiver does on a broadcast (the sandbox keeps the
     * NetworkCenter of the first test, registered with that test's application): Wi-Fi goes down,
     * then comes up.
     */
    private static void networkComesUp() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) AppComponents.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Method changed = NetworkCenter.class.getDeclaredMethod("onConnectivityChanged");
        changed.setAccessible(true);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        changed.invoke(NetworkCenter.getInstance());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        changed.invoke(NetworkCenter.getInstance());
    }

    @Test
    public void withNoCityTheLocatedCityIsAddedWithItsForecast() throws Exception {
        networkComesUp();

        assertTrue(manager.isAdding());
        assertTrue(CityLocationManager.getInstance().isRunning());

        // The fix arrives and the Geocoder names it.
        Object locator = field(CityLocationManager.class, "locator").get(CityLocationManager.getInstance());
        Geocoder geocoder = (Geocoder) field(locator.getClass(), "geocoder").get(locator);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("广州");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        shadowOf((LocationManager) AppComponents.appContext.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppState.await(() -> !manager.isAdding());

        assertFalse(manager.isAdding());
        LinkedList cities = settings.getCityList();
        assertEquals(1, cities.size());
        City city = (City) cities.get(0);
        // Kept under its name in the phone's language.
        assertTrue(city.getCity(), city.getCity().endsWith("-101280101"));
        assertTrue(city.isLocated());
        assertEquals(city.getCity(), settings.getMainCityProvinceAndCity());
        assertNotNull(ForecastDataManager.getInstance().findForecast(city.getCity()));
    }

    @Test
    public void aFixThatNamesNoCityEndsTheAdd() throws Exception {
        networkComesUp();
        assertTrue(manager.isAdding());

        // The fix arrives, but the Geocoder names no place for it.
        Object locator = field(CityLocationManager.class, "locator").get(CityLocationManager.getInstance());
        Geocoder geocoder = (Geocoder) field(locator.getClass(), "geocoder").get(locator);
        shadowOf(geocoder).setFromLocation(Collections.<Address>emptyList());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        shadowOf((LocationManager) AppComponents.appContext.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppState.await(() -> !CityLocationManager.getInstance().isRunning());

        assertFalse(CityLocationManager.getInstance().isRunning());
        assertFalse(manager.isAdding());
        assertEquals(0, settings.getCityList().size());
    }

    @Test
    public void withACityKeptNothingIsLocated() throws Exception {
        settings.saveCity("成都-101270101", false, false);

        networkComesUp();

        assertFalse(manager.isAdding());
        assertFalse(CityLocationManager.getInstance().isRunning());
    }

    private static boolean locatesOnCellArea(int lac) throws Exception {
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(lac, 7);
        shadowOf((TelephonyManager) AppComponents.appContext.getSystemService(Context.TELEPHONY_SERVICE))
                .setCellLocation(cell);
        AutoLocationManager.getInstance().checkCellChange();
        shadowOf(Looper.getMainLooper()).idle();
        return CityLocationManager.getInstance().isRunning();
    }

    @Test
    public void aNewCellAreaLocatesAgain() throws Exception {
        settings.saveCity(CITY, true, true);
        settings.setAutoLocate(true);
        networkComesUp();
        AutoLocationManager.getInstance().setLastLocationCode(4100);

        assertFalse(locatesOnCellArea(4100));
        assertTrue(locatesOnCellArea(4200));
    }
}
