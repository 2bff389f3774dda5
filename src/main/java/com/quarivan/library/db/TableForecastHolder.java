/*
 * Holds the single TableForecast, created when getInstance first loads this class.
 */
package com.quarivan.library.db;

final class TableForecastHolder {
	static final TableForecast FORECAST_INSTANCE = new TableForecast();

	private TableForecastHolder() {

	}
}
