package com.obtatec.amiweatherlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.obtatec.amiweatherlock.framework.AppContext;
import com.obtatec.amiweatherlock.framework.WallpaperSettings;
import com.obtatec.amiweatherlock.framework.WallpaperState;
import com.obtatec.amiweatherlock.view.DefaultActivity;
import com.obtatec.amiweatherlock.view.LockMainView;
import com.obtatec.amiweatherlock.view.NewViewPager;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.SettingSecendLevelActivity;
import com.obtatec.quarivan.business.fragments.LockPrefsFragment;
import com.obtatec.quarivan.city.WeatherPrefStorage;

import java.time.Duration;

import lorrotia.preference.AmigoSwitchPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The lock service as the program starts it (at boot too): with the lock turned on in its settings
 * page (the other settings left as they were), a screen-off brings the lock's pages up as a window
 * over the keyguard (and its activity); an alarm or a ringing call takes it down.
 */
@RunWith(RobolectricTestRunner.class)
public class StarLockServiceTest {

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LockPrefsFragment lockPage() {
        SettingSecendLevelActivity screen = Robolectric.buildActivity(SettingSecendLevelActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        return (LockPrefsFragment) screen.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void screenOffShowsTheLockAndACallHidesIt() throws Exception {
        // A user with auto update off turns the lock on in Settings -> Lock screen; the lock's
        // process reads the stored setting (here: the app's provider told).
        Context app = AppContext.mAppContext;
        WeatherPrefStorage store = AppDataHolder.getInstance().getSettings();
        app.getSharedPreferences(app.getPackageName() + ".pres", Context.MODE_PRIVATE).edit()
                .putBoolean("auto_update", false).commit();
        boolean locate = store.getSettings().isAutoLocate();
        LockPrefsFragment page = lockPage();
        assertFalse(((AmigoSwitchPreference) page.f("key_lock_support")).isChecked());
        assertTrue(page.a(page.f("key_lock_support"), true));
        assertTrue(store.getSettings().isLockSupport());
        assertFalse(store.getSettings().isAutoUpdate());
        assertEquals(locate, store.getSettings().isAutoLocate());
        page = lockPage();
        assertTrue(((AmigoSwitchPreference) page.f("key_lock_support")).isChecked());
        assertEquals(store.getSettings().isLockAudio(), ((AmigoSwitchPreference) page.f("key_lock_audio")).isChecked());
        app.getContentResolver().notifyChange(Uri.parse("content://com.obtatec.quarivan/open_query_quarivan_lockscreen"), null);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !WallpaperSettings.getInstance().isLockscreenSupport(); i++) {
            Thread.sleep(20);
        }
        // At boot the receiver starts the service asking it to show the lock.
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent boot = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (StarLockService.class.getName().equals(started.getComponent().getClassName())) {
                boot = started;
            }
        }
        assertEquals(StarLockService.FLAG_SHOW_LOCK, boot.getFlags());

        MatrixCursor calls = new MatrixCursor(new String[] {CallLog.Calls._ID});
        calls.addRow(new Object[] {1});
        calls.addRow(new Object[] {2});
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, new CallLogProvider(calls));

        Uri weather = Uri.parse("content://com.obtatec.quarivan");
        int observers = shadowOf(app.getContentResolver()).getContentObservers(weather).size();
        ServiceController<StarLockService> controller = Robolectric.buildService(StarLockService.class).create();
        StarLockService service = controller.get();
        View lock = LockMainView.getInstance().getRootView();
        assertNotNull(lock);

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(WallpaperState.isUpdating);
        assertTrue(lock.isAttachedToWindow());
        assertEquals(DefaultActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        NewViewPager pages = (NewViewPager) lock.findViewById(R.id.init_viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertFalse(((TextView) lock.findViewById(R.id.date_col_a)).getText().toString().isEmpty());
        // Resumed on screen-on, the lock counts the missed calls in the call log.
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        for (int i = 0; i < 100 && lock.findViewById(R.id.forecast_moment_missed_num).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", ((TextView) lock.findViewById(R.id.forecast_moment_missed_num)).getText().toString());

        // The battery line shows while charging and goes when unplugged.
        TextView battery = (TextView) lock.findViewById(R.id.humidity_degree);
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertEquals("Battery 57%", battery.getText().toString());
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertEquals(View.GONE, battery.getVisibility());

        // Swiping to the last page unlocks; the next screen-off shows the lock again.
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(WallpaperState.isUpdating);
        assertFalse(lock.isAttachedToWindow());
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(lock.isAttachedToWindow());
        assertEquals(1, pages.getCurrentItem());

        // Swiping to the first page opens the camera and lets the lock go.
        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String started = "";
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started += next.getComponent().getClassName() + " ";
        }
        assertTrue(started, started.contains("com.android.camera.Camera"));
        assertFalse(lock.isAttachedToWindow());
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(lock.isAttachedToWindow());

        // An alarm going off keeps the lock aside for the next screen change only.
        broadcast(new Intent("com.android.deskclock.ALARM_ALERT"));
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(lock.isAttachedToWindow());
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(lock.isAttachedToWindow());

        Intent ringing = new Intent("android.intent.action.PHONE_STATE");
        ringing.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        broadcast(ringing);
        assertFalse(WallpaperState.isUpdating);
        assertFalse(lock.isAttachedToWindow());

        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(WallpaperState.isUpdating);
        // A destroyed lock stops watching the app's weather.
        controller.destroy();
        assertEquals(observers, shadowOf(app.getContentResolver()).getContentObservers(weather).size());
    }

    /** The phone's call log, holding the missed calls not yet seen. */
    static final class CallLogProvider extends ContentProvider {
        private final Cursor missed;

        CallLogProvider(Cursor missed) {
            this.missed = missed;
        }

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return missed;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
