/*
 * Column names for the weather rows of the language query paths. The returned array, not the
 * declaration order, fixes the row layout: for example, LIVE_STATE is declared second but sits at
 * index 4, and DATE sits at index 1.
 */
package com.obtatec.quarivan.db_provider;

class WeatherColumns {
    public static final String CITY = "city";
    public static final String LIVE_STATE = "live_state";
    public static final String DATE = "date";
    public static final String FORECAST_STATE = "forecast_state";
    public static final String FORECAST_TEMPERATURE = "forecast_temperature";
    public static final String LIVE_TEMPERATURE = "live_temperature";
    public static final String TEMPERATURE_UNIT = "temperature_unit";
    public static final String PM_25_VALUE = "pm_25_value";
    public static final String LANGUAGE = "language";
    public static final String UPDATE_DATE = "update_date";
    public static final String ACCESSING_CITY = "accessing_city";
    /**
     * These two columns carry integer state codes, and both the real and placeholder rows write 0
     * when no condition data exists.
     */
    public static final String LIVE_STATE_INT = "live_state_int";
    public static final String FORECAST_STATE_INT = "forecast_state_int";
    public static final String PREWARNING = "prewarning";
    public static final String WINDPOWER_ADVISE = "windpower_advise";
    public static final String LIVE_WIND_GRADE = "live_wind_grade";
    public static final String UMBRELLA_ADVISE = "umbrella_advise";
    public static final String IS_LOCATION_CITY_INT = "is_location_city_int";
    public static final String IS_DATA_OVERDUE_INT = "is_data_overdue_int";

    public static String[] columnNames() {
        // All four row builders index by these positions and size their rows from this array's
        // length of 19, so inserting a name shifts every later index in each builder.
        return new String[] { CITY, DATE, FORECAST_STATE, FORECAST_TEMPERATURE, LIVE_STATE, LIVE_TEMPERATURE,
                              TEMPERATURE_UNIT, PM_25_VALUE, LANGUAGE, UPDATE_DATE, ACCESSING_CITY, LIVE_STATE_INT,
                              FORECAST_STATE_INT, PREWARNING, WINDPOWER_ADVISE, LIVE_WIND_GRADE, UMBRELLA_ADVISE,
                              IS_LOCATION_CITY_INT, IS_DATA_OVERDUE_INT };
    }
}
