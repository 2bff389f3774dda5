/*
 * Names the columns of the weather cursor and builds two query URIs on one fixed provider
 * authority.
 */
package com.obtatec.amiweatherlock.weather;

import android.net.Uri;

final class WeatherColumns {
    /**
     * SharedAppDataProvider reads city, live state, live temperature, temperature unit, update
     * date, live state int, prewarning, wind advice, wind grade and umbrella advice by these
     * names, so renaming one changes which column it reads.
     */
    public static final String CITY = "city";
    public static final String DATE = "date";
    public static final String FORECAST_STATE = "forecast_state";
    public static final String FORECAST_TEMPERATURE = "forecast_temperature";
    public static final String LIVE_STATE = "live_state";
    public static final String LIVE_TEMPERATURE = "live_temperature";
    public static final String TEMPERATURE_UNIT = "temperature_unit";
    public static final String PM25_VALUE = "pm_25_value";
    public static final String LANGUAGE = "language";
    public static final String UPDATE_DATE = "update_date";
    public static final String ACCESSING_CITY = "accessing_city";
    public static final String LIVE_STATE_INT = "live_state_int";
    public static final String FORECAST_STATE_INT = "forecast_state_int";
    public static final String PREWARNING = "prewarning";
    public static final String WINDPOWER_ADVISE = "windpower_advise";
    public static final String LIVE_WIND_GRADE = "live_wind_grade";
    public static final String UMBRELLA_ADVISE = "umbrella_advise";
    private static final String PROVIDER_PACKAGE = "com.obvitec.weather";
    private static final Uri BASE_URI = Uri.parse(new StringBuilder(
            "content://").append("com.obvitec.weather").toString());
    public static final Uri QUERY_WEATHER_UNCASE_URI = Uri.withAppendedPath(
            WeatherColumns.BASE_URI, "open_query_weather_uncase_language");
    /**
     * Differs from QUERY_WEATHER_UNCASE_URI only in its path segment, case instead of uncase.
     */
    public static final Uri QUERY_WEATHER_CASE_URI = Uri
            .withAppendedPath(WeatherColumns.BASE_URI,
                    "open_query_weather_case_language");
}
