/*
 * Column names for the search-widget cursor. columnNames returns a fresh array on each call, and
 * its order, not the order of the constants, is the layout that both row builders in
 * SearchWidgetCursor index into.
 */
package com.obtatec.quarivan.db_provider;

class SearchWidgetColumns {
    public static final String CITY = "city";
    public static final String DATE = "date";
    public static final String STATUS = "status";
    public static final String REQUEST_TIME = "request_time";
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
    public static final String AQI_DEC = "aqiDec";

    public static String[] columnNames() {
        // Position matters: UPDATE_TIME is index 3, REQUEST_TIME is index 4, and AQI_DEC is last
        // at index 14.
        return new String[] {
            CITY, DATE, WEEK, UPDATE_TIME, REQUEST_TIME,
            STATUS, STATUS1, STATUS2, STATUS3, TEMPERATURE,
            TEMPERATURE1, TEMPERATURE2, TGD1, TGD2,
            // aqi
            AQI_DEC,
        };
    }
}
