/*
 * Stores four weather-related strings in a private preferences file named by prefsName. The
 * singleton comes from WeatherPrefsHolder and needs AppGlobals.appContext set first. Every setter
 * commits synchronously, and every getter returns an empty string for a key that was never
 * written.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class WeatherPrefs {
    private Context context;
    private SharedPreferences prefs;
    private String prefsName = "com.obtatec.amiweatherlock";

    WeatherPrefs(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static WeatherPrefs getInstance() {
        return WeatherPrefsHolder.weatherPrefs;
    }

    /**
     * Each setter opens its own editor, so writing several values costs one commit each.
     */
    public void setAlert(String alert) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PrefKeys.ALERT, alert);
        editor.commit();
    }

    public String getAlert() {
        return prefs.getString(PrefKeys.ALERT, "");
    }

    public void setWinder(String winder) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PrefKeys.WINDER, winder);
        editor.commit();
    }

    public String getWinder() {
        return prefs.getString(PrefKeys.WINDER, "");
    }

    public void setUmbrella(String umbrella) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PrefKeys.UMBRELLA, umbrella);
        editor.commit();
    }

    public String getUmbrella() {
        return prefs.getString(PrefKeys.UMBRELLA, "");
    }

    public void setLockCity(String lockCity) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PrefKeys.LOCK_CITY, lockCity);
        editor.commit();
    }

    public String getLockCity() {
        return prefs.getString(PrefKeys.LOCK_CITY, "");
    }
}
