package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.obtatec.quarivan.framework.utils.LocationCallback;
import com.obtatec.quarivan.framework.utils.LocationFetchTask;
import com.obtatec.quarivan.framework.utils.LocationInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** One location from Android's LocationManager (shadowed), or a failure after the timeout. */
@RunWith(RobolectricTestRunner.class)
public class LocationFetchTest {

    private Application app;
    private ShadowLocationManager locations;
    private LocationInfo received;
    private boolean failed;

    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationFailed() {
            failed = true;
        }

        @Override
        public void onLocationReceived(LocationInfo info) {
            received = info;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    private void runToEnd(LocationFetchTask task) throws Exception {
        task.execute();
        for (int i = 0; i < 200 && received == null && !failed; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void networkFixIsReported() throws Exception {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        locations.simulateLocation(fix);
        runToEnd(new LocationFetchTask(app, callback, 2000));
        assertEquals(39.9, received.getLatitude(), 1e-9);
        assertEquals(116.4, received.getLongitude(), 1e-9);
    }

    @Test
    public void gpsOffFailsAtOnce() throws Exception {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        runToEnd(new LocationFetchTask(app, callback, 2000));
        assertTrue(failed);
        assertNull(received);
    }
}
