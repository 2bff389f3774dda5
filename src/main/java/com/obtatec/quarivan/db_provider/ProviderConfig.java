/*
 * Holds the provider's database name and version and its authority, which
 * AppConfig.isAutoRefreshDisabled() picks between two values once, at class load. Every URI in
 * WeatherUris and every pattern in WeatherProvider's matcher is built from AUTHORITY, so both
 * follow the same choice.
 */
package com.obtatec.quarivan.db_provider;

import android.net.Uri;

import com.obtatec.quarivan.framework.AppConfig;

public class ProviderConfig {
    public static final String DATABASE_NAME = "weather.db";
    public static final int DATABASE_VERSION = 11;
    public static final String AUTHORITY = (AppConfig.isAutoRefreshDisabled() ? "com.obvitec.weather" : "com.obtatec.quarivan");
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

}
