package com.obtatec.quarivan.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.baidupush.PushHelper;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.quarivan.business.activities.PrewarningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A push message as the cloud push delivers it to the manifest's receiver: a typed message opens
 * its screen for the main city, a manual push becomes a notification that opens this app's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PushMessageTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StoredWeather.clearCities();
    }

    private void deliver(String message) {
        app.sendBroadcast(new Intent("com.obtatec.cloud.intent.RECEIVE").putExtra("message", message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The push helper posts and starts through the process's context, fixed at its first start. */
    private static Application process() {
        return (Application) AppComponents.applicationContext;
    }

    /** The screen started through that context (its thread's instrumentation records it). */
    private static Intent nextStarted() {
        ActivityThread thread = ReflectionHelpers.getField(process().getBaseContext(), "mMainThread");
        return ReflectionHelpers.callInstanceMethod(shadowOf(thread.getInstrumentation()), "getNextStartedActivity");
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) process().getSystemService(Application.NOTIFICATION_SERVICE));
    }

    @Test
    public void aRainAlarmOpensTheWarningScreenOfTheMainCity() {
        AppDataHolder.getInstance().getSettings().saveCity("北京-101010100", false, false);

        deliver("{\"type\":\"rainAlarm-101010100\",\"msg\":\"Rain within the hour\"}");

        Intent started = nextStarted();
        assertEquals(PrewarningActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("北京-101010100", started.getStringExtra("city"));
        assertTrue(started.getBooleanExtra(PushManagerHelper.pushJumpExtra, false));
    }

    @Test
    public void aManualPushIsNotifiedAndOpensOnlyThisApp() {
        AppDataHolder.getInstance().getSettings().saveCity("北京-101010100", false, false);

        deliver("{\"manualPush\":1,\"title\":\"Air today|Good\","
                + "\"intentUri\":\"intent:#Intent;action=com.obtatec.quarivan.shoppingAQI;end\"}");
        Notification shown = notifications().getNotification(4);
        assertEquals("Air today", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Good", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(process().getPackageName(), opens.getPackage());
        assertEquals("北京-101010100", opens.getStringExtra("city"));

        ((NotificationManager) process().getSystemService(Application.NOTIFICATION_SERVICE)).cancelAll();
        deliver("{\"manualPush\":1,\"title\":\"x|y\","
                + "\"intentUri\":\"intent:#Intent;component=com.other.app/.Main;end\"}");
        assertNull(notifications().getNotification(4));
    }

    @Test
    public void withoutAMainCityAMessageIsDropped() {
        deliver("{\"type\":\"rainAlarm-101010100\",\"msg\":\"Rain within the hour\"}");
        deliver("not json");

        assertNull(nextStarted());
    }

    private static boolean tagEnabled(String tag) {
        return ReflectionHelpers.callStaticMethod(PushHelper.class, "isTagEnabled",
                ClassParameter.from(String.class, tag),
                ClassParameter.from(WeatherPrefStorage.class, AppDataHolder.getInstance().getSettings()));
    }

    @Test
    public void theRainSettingAloneSubscribesTheMainCityToRainAlarmsOnly() {
        WeatherPrefStorage storage = AppDataHolder.getInstance().getSettings();
        UserSettings settings = storage.getSettings();
        settings.setPushRain(true);
        settings.setPushUmbrella(false);
        storage.saveSettings(settings);

        assertTrue(tagEnabled(PushHelper.RAIN_ALARM_TAG));
        assertFalse(tagEnabled(PushHelper.INDEX_U_TAG));
    }
}
