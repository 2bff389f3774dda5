package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.settings.UserSettings;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Periodic auto-refresh: an alarm at the auto-update interval calls the heartbeat listener. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {

    private static final String HEART_ACTION = "com.obtatec.test_heart_manager";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private Application app;
    private ShadowAlarmManager alarms;
    private int beats;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        setAutoUpdate(true, "2");
        setConnected(true);
        HeartbeatManager.getInstance().setListener(() -> beats++);
        HeartbeatManager.getInstance().init(app);
    }

    private void setAutoUpdate(boolean on, String hours) {
        WeatherPrefStorage storage = AppDataHolder.getInstance().getSettings();
        UserSettings settings = storage.getSettings();
        settings.setAutoUpdate(on);
        settings.setUpdateFrequency(hours);
        storage.saveSettings(settings);
    }

    private void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long nextAlarmIn() {
        return alarms.getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
    }

    @Test
    public void alarmCallsTheListenerAndReArmsAtTheInterval() {
        assertEquals(MINUTE, nextAlarmIn(), 5000);
        send(HEART_ACTION);
        assertEquals(1, beats);
        assertEquals(2 * HOUR, nextAlarmIn(), 5000);
    }

    @Test
    public void anAlarmWithoutNetworkWaitsForTheConnection() {
        setConnected(false);
        send(HEART_ACTION);
        assertEquals(0, beats);
        setConnected(true);
        send(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(1, beats);
        send(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(1, beats);
    }

    @Test
    public void aClockChangeRestartsTheScheduleInAMinute() {
        send(HEART_ACTION);
        assertEquals(2 * HOUR, nextAlarmIn(), 5000);
        // the wall clock and the time since boot drift apart by an hour: the clock was set
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        send(Intent.ACTION_TIME_CHANGED);
        assertEquals(MINUTE, nextAlarmIn(), 5000);
    }

    @Test
    public void withAutoUpdateOffTheAlarmIsCancelled() {
        setAutoUpdate(false, "2");
        send(HEART_ACTION);
        assertEquals(0, beats);
        assertNull(alarms.getNextScheduledAlarm());
    }
}
