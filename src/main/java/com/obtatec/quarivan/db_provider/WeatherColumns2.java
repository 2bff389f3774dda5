/*
 * Names the 17 columns of the one-row cursors built in WeatherCursors. These are not the columns
 * of the SQL weather table, though a few names, such as city and date, appear in both.
 */
package com.obtatec.quarivan.db_provider;

class WeatherColumns2 {
	public static final String CITY = "city";
	public static final String DATE = "date";
	public static final String FORECAST_STATE = "forecast_state";
	public static final String FORECAST_TEMPERATURE = "forecast_temperature";
	
	public static final String LIVE_STATE = "live_state";
	public static final String LIVE_TEMPERATURE = "live_temperature";
	public static final String TEMPERATURE_UNIT = "temperature_unit";
	
	public static final String PM_25_VALUE = "pm_25_value";
	public static final String LANGUAGE = "language";
	public static final String UPDATE_DATE = "update_date";
	
	public static final String ACCESSING_CITY = "accessing_city";
	public static final String LIVE_STATE_INT = "live_state_int";
	public static final String FORECAST_STATE_INT = "forecast_state_int";
	public static final String PREWARNING = "prewarning";
	public static final String WINDPOWER_ADVISE = "windpower_advise";
	public static final String LIVE_WIND_GRADE = "live_wind_grade";
	public static final String UMBRELLA_ADVISE = "umbrella_advise";

	/**
	 * Returns a new array on each call, in the order that every row builder in WeatherCursors must
	 * follow. Adding or moving a constant means changing all four row arrays to the same length
	 * and order, or MatrixCursor.addRow rejects them.
	 */
	public static String[] columnNames() {
		return new String[] { CITY, DATE, FORECAST_STATE, FORECAST_TEMPERATURE, LIVE_STATE, LIVE_TEMPERATURE, TEMPERATURE_UNIT, PM_25_VALUE, LANGUAGE, UPDATE_DATE, ACCESSING_CITY, LIVE_STATE_INT,FORECAST_STATE_INT,PREWARNING,WINDPOWER_ADVISE,LIVE_WIND_GRADE,UMBRELLA_ADVISE};
	}

}
