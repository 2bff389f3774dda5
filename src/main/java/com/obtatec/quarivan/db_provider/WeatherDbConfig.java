/*
 * Holds the database name and version and the content authority shared by the provider's
 * UriMatcher and the contract URIs.
 */
package com.obtatec.quarivan.db_provider;

import android.net.Uri;

import com.obtatec.quarivan.framework.FeatureFlags;

public class WeatherDbConfig {
    public static final String DB_NAME = "weather.db";
    public static final int DB_VERSION = 11;
    // The provider authority depends on the build variant
    public static final String AUTHORITY = FeatureFlags.isPartnerBuild() ?
            "com.obvitec.weather" : "com.obtatec.quarivan";
    /**
     * Declared after AUTHORITY, so static initialization has already chosen the authority by the
     * time this URI is parsed.
     */
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
}
