/*
 * Names the columns and query paths of a weather content provider under a fixed authority. The
 * parser reads only some of these columns. The two URIs differ only in their last path segment,
 * uncase versus case language.
 */
package com.obtatec.amiweatherlock.condition;

import android.net.Uri;

final class WeatherContract {
	private static final String AUTHORITY = "com.obvitec.weather";
	
	public static final String CITY = "city";
	public static final String DATE = "date";
	public static final String UMBRELLA_ADVISE = "umbrella_advise";
	public static final String WINDPOWER_ADVISE = "windpower_advise";
	public static final String LIVE_TEMPERATURE = "live_temperature";
	public static final String LIVE_STATE = "live_state";
	public static final String FORECAST_STATE = "forecast_state";
	public static final String FORECAST_TEMPERATURE = "forecast_temperature";
	public static final String PREWARNING = "prewarning";
	public static final String LIVE_STATE_INT = "live_state_int";
	public static final String FORECAST_STATE_INT = "forecast_state_int";
	public static final String LIVE_WIND_GRADE = "live_wind_grade";
	public static final String ACCESSING_CITY = "accessing_city";
	public static final String PM_25_VALUE = "pm_25_value";
	public static final String UPDATE_DATE = "update_date";
	public static final String LANGUAGE = "language";
	public static final String TEMPERATURE_UNIT = "temperature_unit";
	
	private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
	/**
	 * The content parser builds this same path, but under its own package authority rather than
	 * through this constant.
	 */
	public static final Uri UNCASE_LANGUAGE_URI = Uri.withAppendedPath(AUTHORITY_URI, "open_query_weather_uncase_language");
	public static final Uri CASE_LANGUAGE_URI = Uri.withAppendedPath(AUTHORITY_URI, "open_query_weather_case_language");

}
