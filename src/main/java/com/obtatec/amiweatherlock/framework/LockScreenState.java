/*
 * Keeps the lock-screen city, umbrella, alert and wind strings in a private SharedPreferences
 * file, and each getter reads its value back with an empty-string default. A single shared
 * instance is built lazily by LockscreenPrefsHolder from the application context, and every getter
 * and setter works on the same preference file.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class LockScreenState {
	private SharedPreferences prefs;
	private String PREFS_NAME = "com.obtatec.amiweatherlock";
	private Context mContext;

	/**
	 * Package-private, so callers go through getInstance. The preference file is opened once here
	 * and reused by all the accessors.
	 */
	LockScreenState(Context context) {
		this.mContext = context;
		prefs = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
	}

	public static LockScreenState getInstance() {
		return LockscreenPrefsHolder.instance;
	}

	/**
	 * Returns an empty string when nothing has been stored under this key yet.
	 */
	public String getUmbrella() {
		return prefs.getString(LockscreenKeys.UMBRELLA, "");
	}

	public String getAlert() {
		return prefs.getString(LockscreenKeys.ALERT, "");
	}

	public String getWinder() {
		return prefs.getString(LockscreenKeys.WINDER, "");
	}

	/**
	 * commit writes synchronously on the calling thread, so the value has been persisted when this
	 * method returns.
	 */
	public void setCity(String city) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(LockscreenKeys.LOCK_CITY, city);
		editor.commit();
	}

	public void setUmbrella(String city) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(LockscreenKeys.UMBRELLA, city);
		editor.commit();
	}

	public void setAlert(String city) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(LockscreenKeys.ALERT, city);
		editor.commit();
	}

	public void setWinder(String city) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(LockscreenKeys.WINDER, city);
		editor.commit();
	}

	public String getCity() {
		return prefs.getString(LockscreenKeys.LOCK_CITY, "");
	}

}
