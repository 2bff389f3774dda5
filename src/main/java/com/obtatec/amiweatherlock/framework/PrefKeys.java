/*
 * Key names under which WeatherPrefs stores its four string values.
 */
package com.obtatec.amiweatherlock.framework;

public class PrefKeys {
    public static final String ALERT = "alert";
    public static final String WINDER = "winder";
    public static final String UMBRELLA = "umbrella";
    public static final String LOCK_CITY = "lock_city";

}
