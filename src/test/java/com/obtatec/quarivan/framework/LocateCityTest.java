package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.obtatec.quarivan.framework.location.CityLocationManager;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

/** Locating the user's city: the fix (Android's LocationManager), its address, the city database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RootApplication.class, qualifiers = "zh-rCN")
public class LocateCityTest {

    private volatile String located;
    private volatile boolean answered;

    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        // the framework locates through the application context it keeps
        Context context = AppComponents.appContext;
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
    }

    private void locate(String province, String city, String district) throws InterruptedException {
        answered = false;
        CityLocationManager.getInstance().start((name, changed) -> {
            located = name;
            answered = true;
        }, false);
        // the locator waits for a fix; the device's geocoder knows its address
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        Object locator = ReflectionHelpers.getField(CityLocationManager.getInstance(), "locator");
        Geocoder geocoder = ReflectionHelpers.getField(locator, "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.92);
        fix.setLongitude(116.44);
        locations.simulateLocation(fix);
        for (int i = 0; i < 250 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answered);
    }

    @Test
    public void aDistrictIsFoundWithoutItsSuffixAndSaved() throws Exception {
        locate("北京市", "北京市", "朝阳区");
        assertEquals("朝阳-101010300", located);
        assertEquals("朝阳-101010300", AppDataHolder.getInstance().getSettings().getLocation());
        assertFalse(CityLocationManager.getInstance().isRunning());
    }

    @Test
    public void aCityIsFoundWithoutItsSuffixWhenItsDistrictIsNotInTheDatabase() throws Exception {
        locate("四川省", "成都市", "武侯区");
        assertEquals("武侯-101270101", located);
    }

    @Test
    public void aPlaceTheDatabaseLacksGivesNoCity() throws Exception {
        locate("广东省", "东莞市", "虎门镇");
        assertEquals(null, located);
    }
}
