/*
 * Provider authority, its content URI, and the database file name and schema version the helper
 * opens.
 */
package com.obvitec.weather.db_provider;

import android.net.Uri;

public class WeatherConstants {
	
	public static final String AUTHORITY="com.obvitec.weather";
	public static final Uri AUTHORITY_URI=Uri.parse("content://" + AUTHORITY);
	
	public static final String DATABASE_NAME="weather.db";
	public static final int DATABASE_VERSION=6;
	
}
