/*
 * Singleton wrapper over the shared preferences file named by WeatherPrefStorage.PREFS_NAME,
 * holding lock-screen switches and the cached camera component. LockPreferencesHolder creates the
 * instance on the first getInstance call. Its constructor reads AppGlobals.appContext, so that
 * context must already be set. Writes go through commit, which blocks until the value is stored.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.settings.FeatureFlags;

public class LockPreferences {

    private SharedPreferences prefs;
    private boolean audioEnabled = true;

    LockPreferences() {
        loadPrefs();
    }

    public static LockPreferences getInstance() {
        return LockPreferencesHolder.lockPreferences;
    }

    private void loadPrefs() {
        prefs = AppGlobals.appContext.getSharedPreferences(WeatherPrefStorage.PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Writes one string and commits it synchronously; restoreCameraInfo stores the detected camera
     * class and package through this method.
     */
    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setAudioEnabled(boolean audioEnabled) {
        saveBoolean("key_lock_audio", audioEnabled);
    }

    public boolean isAudioEnabled() {
        // Falls back to FeatureFlags.openWeatherLockscreenAudio when the key has never been saved.
        return prefs.getBoolean("key_lock_audio",
                FeatureFlags.openWeatherLockscreenAudio);
    }

    public String getString(String key, String value) {
        return prefs.getString(key, value);
    }

    public void setSupportEnabled(boolean isEnabled) {
        saveBoolean("key_lock_support", isEnabled);
    }

    public boolean isEnabled() {
        return audioEnabled;
    }

    public boolean isSupportEnabled() {
        return prefs.getBoolean("key_lock_support",
                FeatureFlags.openWeatherLockscreen);
    }

    public boolean needsCityUpdate() {
        // Returns false only when the animation-duration setting is exactly "1"; any other value,
        // including null, yields true.
        String value = AppDataHolder.getInstance().getSettings().getSettings().getAnimationDuration();
        LockLog.logWithTag("devuser", " value " + value);
        return !"1".equals(value);
    }
}
