package com.torrobex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.in2wow.sdk.I2WSDKAPI;
import com.torrobex.sdk.metadata.SdkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** The ad SDK shell keeps the app's calls in a queue until its plug-in loads, then hands them on. */
@RunWith(RobolectricTestRunner.class)
public class SdkShellTest {

    @Test
    public void callsWaitUntilThePluginLoadsAndALaterSameCallReplacesTheQueuedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // offline: the shell looks for no plug-in update
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SdkSettings sdk = SdkSettings.getInstance(app);
        sdk.start();
        sdk.setAdList(Arrays.asList("sports"));
        sdk.setAdList(Arrays.asList("weather"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(I2WSDKAPI.calls.isEmpty());

        new File(app.getDir("sdkpatch", 0), "sdk.jar").createNewFile();
        sdk.getDownloader().loadSdk();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("resume", "tags [weather]"), I2WSDKAPI.calls);
        sdk.pause();
        assertEquals("pause", I2WSDKAPI.calls.get(2));
    }
}
