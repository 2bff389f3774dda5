/*
 * Preference keys under which LockScreenState stores each lock-screen string.
 */
package com.obtatec.amiweatherlock.framework;

public class LockscreenKeys {

	public static final String ALERT = "alert";

	public static final String WINDER = "winder";

	public static final String UMBRELLA = "umbrella";

	public static final String LOCK_CITY = "lock_city";
}
