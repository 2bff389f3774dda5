package com.obtatec.quarivan.business.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.obtatec.quarivan.db_provider.WeatherUris;
import com.quarivan.library.db.WeatherDatabase;
import com.quarivan.library.db.WeatherDbHelper;
import com.quarivan.library.info.CacheEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The background service as the application starts it: it stays (sticky), syncs on a repeating
 * alarm, refreshes the widgets on the time ticks of the listed hours and moves a pending holiday
 * cover's record into the weather database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RootApplication.class)
public class DataServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() throws Exception {
        // The helper is a process singleton: the sandbox keeps it from an earlier test, bound to
        // that test's removed data directory.
        Field instance = WeatherDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        WeatherDbHelper.init(context);
    }

    private DataService start() {
        return Robolectric.buildService(DataService.class).create().get();
    }

    private static Time at(int hour, int minute) {
        Time time = new Time();
        time.set(0, minute, hour, 18, 11, 2026);
        return time;
    }

    @Test
    public void startsStickyWithItsSyncAlarmAndTimeTicks() {
        DataService service = start();

        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(25 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(DataService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
    }

    @Test
    public void timeTicksRefreshTheWidgetsAtMinute21AndOnTheListedHours() {
        DataService service = start();
        int[][] refreshing = {{10, 21}, {8, 0}, {0, 0}, {20, 0}};
        int[][] quiet = {{10, 22}, {9, 0}, {7, 0}};
        for (int[] t : refreshing) {
            shadowOf(context.getContentResolver()).getNotifiedUris().clear();
            service.refreshAtScheduledTime(at(t[0], t[1]));
            assertTrue(t[0] + ":" + t[1], notified());
        }
        for (int[] t : quiet) {
            shadowOf(context.getContentResolver()).getNotifiedUris().clear();
            service.refreshAtScheduledTime(at(t[0], t[1]));
            assertFalse(t[0] + ":" + t[1], notified());
        }
    }

    private boolean notified() {
        for (org.robolectric.shadows.ShadowContentResolver.NotifiedUri n
                : shadowOf(context.getContentResolver()).getNotifiedUris()) {
            if (n.uri.equals(WeatherUris.WEATHER_URI)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aPendingHolidayCoverIsRecordedOnceAtStart() throws Exception {
        // The service reads the cover through the process's application context.
        Context app = AppComponents.appContext;
        File dir = new File(app.getFilesDir(), "WeatherHolidayBg");
        dir.mkdirs();
        String name = "2000-01-01 00:00:00@2099-01-01 00:00:00@normal";
        new File(dir, name).createNewFile();
        app.getSharedPreferences("ads_url_file", 0).edit()
                .putString(name, "http://holiday.example/ad").commit();
        AppDataHolder.getInstance().setCoverUpdatePending(true);

        start();

        CacheEntry entry = WeatherDatabase.query("data0", name);
        assertNotNull(entry);
        assertEquals("http://holiday.example/ad", entry.getValue());
        assertFalse(AppDataHolder.getInstance().isCoverUpdatePending());
    }
}
