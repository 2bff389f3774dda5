package com.obtatec.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.component.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * NetworkCenter follows the connectivity broadcasts: it tells Wi-Fi, 2G, 3G/4G and none apart and
 * calls the listeners of the type that was lost and of the one gained.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetworkCenterTest {

    private ConnectivityManager cm;
    private NetworkCenter center;
    private final List events = new ArrayList();

    @Before
    public void setUp() {
        cm = (ConnectivityManager) AppComponents.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        center = new NetworkCenter();
        center.addListener(new WifiStateAdapter() {
            @Override
            public void onWifiChanged(boolean connected) {
                events.add("wifi " + connected);
            }
        });
        center.addListener(new NetworkEventAdapter() {
            @Override
            public void on3GChanged(boolean connected) {
                events.add("3g " + connected);
            }
        });
    }

    private void switchTo(NetworkInfo info) {
        shadowOf(cm).setActiveNetworkInfo(info);
        AppComponents.appContext.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NetworkInfo connected(int type, int subtype) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void wifiThenLteThenNothingIsReportedToTheListeners() {
        switchTo(connected(ConnectivityManager.TYPE_WIFI, 0));
        assertTrue(center.isWifi());
        assertTrue(center.isConnected());

        switchTo(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertTrue(center.is4G());
        assertTrue(center.isMobileNetwork());

        switchTo(null);
        assertFalse(center.isConnected());
        assertFalse(center.isNetworkAvailable());

        List wifiEvents = new ArrayList();
        for (Object e : events) {
            if (((String) e).startsWith("wifi")) {
                wifiEvents.add(e);
            }
        }
        assertTrue(events.contains("wifi true"));
        assertTrue(events.contains("3g true"));
        assertEquals("wifi false", wifiEvents.get(wifiEvents.size() - 1));
        assertEquals("3g false", events.get(events.size() - 1));
    }

    @Test
    public void mobileSubtypesAreSortedIntoTheirGeneration() {
        switchTo(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        assertTrue(center.is2G());
        switchTo(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA));
        assertTrue(center.is3G());
        assertTrue(center.is3GOr4G());
    }

    @Test
    public void aNetworkStillConnectingChangesNothing() {
        switchTo(connected(ConnectivityManager.TYPE_WIFI, 0));
        events.clear();
        switchTo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true,
                NetworkInfo.State.CONNECTING));
        assertTrue(center.isWifi());
        assertTrue(events.isEmpty());
    }

    @Test
    public void wifiThatDropsIsReportedLost() {
        switchTo(connected(ConnectivityManager.TYPE_WIFI, 0));
        events.clear();
        switchTo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        assertFalse(center.isWifi());
        assertEquals("[wifi false]", events.toString());
    }
}
