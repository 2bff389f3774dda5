/*
 * Lists the nineteen column names of the weather cursor built by WeatherCursorBuilder. getColumns
 * fixes their order, which is the only link between a name and a value in each row, so any change
 * here must be matched in all four row builders. Several names share their strings with
 * WeatherSummaryColumns and WeatherUris, such as "city", "date" and "umbrella_advise".
 */
package com.obtatec.quarivan.db_provider;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
class WeatherDetailColumns {

    public static final String city = "city";
    public static final String LIVE_STATE = "live_state";//实时天气
    public static final String LIVE_TEMPERATURE = "live_temperature";//实时气温
    public static final String LIVE_STATE_INT = "live_state_int";//实时天气数字类型

    public static final String FORECAST_STATE = "forecast_state";//今天天气预报
    public static final String FORECAST_STATE_INT = "forecast_state_int";//天气预报数字类型
    public static final String FORECAST_TEMPERATURE = "forecast_temperature";//今天气温预报
    public static final String TEMPERATURE_UNIT = "temperature_unit";//气温单位

    public static final String PM25_VALUE = "pm_25_value";//PM25值
    public static final String DATE = "date";//日期
    public static final String UPDATE_DATE = "update_date";

    public static final String LANGUAGE = "language";
    public static final String ACCESSING_CITY = "accessing_city";
    public static final String PREWARNING = "prewarning";
    public static final String WINDPOWER_ADVISE = "windpower_advise";
    public static final String LIVE_WIND_GRADE = "live_wind_grade";
    public static final String UMBRELLA_ADVISE = "umbrella_advise";
    public static final String IS_LOCATION_CITY_INT = "is_location_city_int";
    public static final String IS_DATA_OVERDUE_INT = "is_data_overdue_int";

    // This order differs from the declaration order: the two state ints come after ACCESSING_CITY,
    // with LIVE_STATE_INT (filled by getCurrentStateCodeByName) before FORECAST_STATE_INT (filled
    // by getCurrentStateCode).
    public static String[] getColumns() {
        return new String[]{
                city,
                DATE,
                FORECAST_STATE,
                FORECAST_TEMPERATURE,
                LIVE_STATE,
                LIVE_TEMPERATURE,
                TEMPERATURE_UNIT,
                PM25_VALUE,
                LANGUAGE,

                UPDATE_DATE,
                ACCESSING_CITY,
                LIVE_STATE_INT, FORECAST_STATE_INT,
                PREWARNING, WINDPOWER_ADVISE, LIVE_WIND_GRADE, UMBRELLA_ADVISE,
                IS_LOCATION_CITY_INT, IS_DATA_OVERDUE_INT
        };
    }

}
