package com.obtatec.framework.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.component.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * The locator finds the device's place on the platform's location service and names its
 * province, city and district.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocatorTest {

    private final BlockingQueue results = new ArrayBlockingQueue(4);

    private LocatorImpl locator(java.util.List<Address> addresses) {
        LocatorImpl locator = new DefaultLocator();
        locator.prepare();
        locator.setListener(new LocationListener() {
            @Override
            public void onLocationResult(LocationInfo location) {
                results.add(location == null ? "none" : location);
            }
        });
        shadowOf(locator.geocoder).setFromLocation(addresses);
        return locator;
    }

    /** The next result; the locator hands it over on the main thread. */
    private Object next() throws InterruptedException {
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.poll();
    }

    private static Location fix() {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.99);
        fix.setLongitude(116.31);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void aFixIsNamedByTheGeocoder() throws Exception {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("海淀区");
        LocationManager lm = (LocationManager) AppComponents.appContext.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        LocatorImpl locator = locator(Collections.singletonList(address));
        locator.start(true);
        assertTrue(locator.isStarted());
        shadowOf(lm).simulateLocation(fix());
        shadowOf(Looper.getMainLooper()).idle();

        LocationInfo info = (LocationInfo) next();
        assertEquals("北京市", info.province);
        assertEquals("海淀区", info.district);
        assertEquals("海淀", info.district.split(Locator.DISTRICT_SUFFIX)[0]);
        assertFalse(locator.isStarted());
    }

    @Test
    public void aPlaceWithoutNamesIsReportedAsNone() throws Exception {
        LocationManager lm = (LocationManager) AppComponents.appContext.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix());

        locator(Collections.<Address>emptyList()).start(true);

        assertEquals("none", next());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(results.poll());
    }
}
