/*
 * Lists the fifteen column names of the cursor built by CurrentWeatherCursor, whose row builders
 * fill them by position in getColumns order. Each string equals the same-named constant in
 * WeatherUris.
 */
package com.obtatec.quarivan.db_provider;

@SuppressWarnings("WeakerAccess")
class WeatherSummaryColumns {

    public static final String CITY = "city";

    public static final String DATE = "date";

    public static final String STATUS = "status";

    public static final String REQUEST_TIME = "request_time";//最近一次刷新的时间
    public static final String AQI_DEC = "aqiDec";


    public static final String WEEK = "week";
    public static final String UPDATE_TIME = "updatetime";

    public static final String STATUS1 = "status1";
    public static final String STATUS2 = "status2";
    public static final String STATUS3 = "status3";
    public static final String TEMPERATURE = "temperature";
    public static final String TEMPERATURE1 = "temperature1";
    public static final String TEMPERATURE2 = "temperature2";
    public static final String TGD1 = "tgd1";
    public static final String TGD2 = "tgd2";

    /**
     * WEEK, UPDATE_TIME and REQUEST_TIME come before STATUS here, unlike in the declarations; the
     * trailing comma adds no column, so there are still fifteen.
     */
    public static String[] getColumns() {
        return new String[]{
                CITY, DATE, WEEK, UPDATE_TIME, REQUEST_TIME,
                STATUS ,
                STATUS1, STATUS2, STATUS3,
                TEMPERATURE,
                TEMPERATURE1, TEMPERATURE2,
                TGD1, TGD2,
                AQI_DEC,
        };
    }

}
