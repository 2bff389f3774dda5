/*
 * Holds the lock-screen on/off, audio and custom-background flags. They are loaded from
 * SharedPreferences and app settings when the single instance is built, then kept current by a
 * ContentObserver whose SettingsQueryTask rewrites the volatile fields. It also serves as a
 * general string and boolean preference store for other helpers, such as the camera cache in
 * MediaSourceHelper.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.settings.FeatureFlags;

public class WallpaperSettings {
	private static final String TAG = "LockSettingBean";

	private static final boolean DEBUG = true;

	/**
	 * Volatile because SettingsQueryTask writes these from a pool thread while other threads read
	 * them.
	 */
	volatile boolean lockscreenSupport;
	volatile boolean audioOpen;
	volatile boolean customBackground;

	/**
	 * Private and never reassigned, so isEnabled always returns true.
	 */
	private boolean enabled = true;

	private SharedPreferences prefs;

	/**
	 * Package-private; callers obtain the instance through getInstance, which builds it once via
	 * LockSettingHolder.
	 */
	WallpaperSettings() {
		loadSettings();
	}


	private void loadSettings() {
		Context context = AppContext.mAppContext;
		prefs = context.getSharedPreferences(WeatherPrefStorage.PREFS_NAME,
				Context.MODE_PRIVATE);

		// A missing preference falls back to the FeatureFlags default.
		audioOpen = prefs.getBoolean("key_lock_audio",
				FeatureFlags.openWeatherLockscreenAudio);

		lockscreenSupport = prefs.getBoolean("key_lock_support",
				FeatureFlags.openWeatherLockscreen);
		// Inverted, as in SettingsQueryTask: the custom background is on unless the stored lock
		// background value is "1".
		customBackground = !"1"
				.equals(AppDataHolder.getInstance().getSettings().getSettings()
						.getLockBackground());

		// new Handler() binds to the current thread's Looper, so the first getInstance call must
		// come from a thread that has one.
		SettingsObserver observer = new SettingsObserver(this, new Handler());
		context.getContentResolver().registerContentObserver(
				Uri.parse("content://com.obtatec.quarivan/open_query_quarivan_lockscreen"), true,
				observer);
	}

	public static WallpaperSettings getInstance() {
		return LockSettingHolder.instance;
	}

	public boolean isLockscreenSupport() {

		return lockscreenSupport;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isCustomBackground() {
		return customBackground;
	}

	public void saveString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	/**
	 * Writes only the preference; isLockscreenSupport keeps returning the old field value until
	 * SettingsQueryTask next sets it.
	 */
	public void setLockscreenSupport(boolean lockscreenSupport) {
		saveBoolean("key_lock_support", lockscreenSupport);
	}

	public void setAudioOpen(boolean audioOpen) {
		saveBoolean("key_lock_audio", audioOpen);
	}

	public void saveBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean isAudioOpen() {
		return audioOpen;
	}

	/**
	 * Returns null when the query throws or the resolver yields no cursor. Callers must check for
	 * null and close the cursor, as SettingsQueryTask does.
	 */
	static Cursor querySettings() {
		Logger.debug(TAG, "getSetting ");
		ContentResolver resolver = AppContext.mAppContext.getContentResolver();
		Uri uri = Uri
				.parse("content://"
						+ AppContext.mAppContext.getPackageName()
						+ "/open_query_quarivan_lockscreen");
		Cursor cursor = null;
		try {
			cursor = resolver.query(uri, null, null, null, null);
		} catch (Exception e) {
			Logger.warn(TAG, "query error", e);
		}
		return cursor;
	}

}
