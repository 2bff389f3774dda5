package com.obtatec.quarivan.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.server.PushRegServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The cloud push receiver: a registration keeps the push id and uploads it with the main city to
 * the weather server; a cancel drops it; a pushed message is shown while a city is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PushReceiverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        StoredWeather.clearCities();
        // The data service the app's start began.
        shadowOf(app).clearStartedServices();
    }

    private String storedRid() {
        return app.getSharedPreferences(app.getPackageName() + ".pres", Context.MODE_PRIVATE)
                .getString(PushConstants.KEY_RID, PushConstants.RID_NONE);
    }

    private static void joinRegistrations() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof RegistrationTask) {
                thread.join(10000);
            }
        }
    }

    /** Registers rid42 with 北京 as the main city and gives the lines the push server received. */
    private List<String> registerWithTheMainCity() throws Exception {
        AppDataHolder.getInstance().getSettings().saveCity("北京-101010100", false, false);
        File registrations = folder.newFile("push-registrations.txt");
        PushRegServer server = PushRegServer.start(registrations);
        try {
            new PushReceiver().onReceive(app, new Intent("com.obtatec.cloud.intent.REGISTRATION")
                    .putExtra("registration_id", "rid42"));
            joinRegistrations();
        } finally {
            server.stop();
        }
        return Files.readAllLines(registrations.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void aRegistrationKeepsTheIdAndUploadsItWithTheMainCity() throws Exception {
        List<String> lines = registerWithTheMainCity();
        assertEquals("rid42", storedRid());
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("rid=rid42&"));
        assertTrue(lines.get(0), lines.get(0).contains("&localCityId=%E5%8C%97%E4%BA%AC-101010100-no&"));
    }

    @Test
    public void aDeviceWithoutADeviceIdRegistersWithAnEmptyOne() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
        List<String> lines = registerWithTheMainCity();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("&imei=&localCityId="));
    }

    @Test
    public void aCancelDropsTheIdAndAMessageIsShownOnlyWithACity() {
        new PushReceiver().onReceive(app, new Intent("com.obtatec.cloud.intent.REGISTRATION").putExtra("cancel_RID", "1"));
        assertEquals("-1", storedRid());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent message = new Intent("com.obtatec.cloud.intent.RECEIVE").putExtra("message", "明天有雨");
        new PushReceiver().onReceive(app, message);
        assertEquals(0, shadowOf(notifications).size());

        // The receiver reads the city list from the preferences of the context it is given.
        new WeatherPrefStorage(app).saveCity("上海-101020100", false, false);
        new PushReceiver().onReceive(app, message);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("明天有雨", shadowOf(notifications).getAllNotifications().get(0).tickerText.toString());
        // Before the app is initialized, the notification opens the launcher's splash screen.
        Intent opens = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(com.obvitec.weather.SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(opens, 0));
    }
}
