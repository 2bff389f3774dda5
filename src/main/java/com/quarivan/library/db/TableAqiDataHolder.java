/*
 * Holds the single TableAqiData, created when getInstance first loads this class.
 */
package com.quarivan.library.db;

final class TableAqiDataHolder {
	static final TableAqiData AQI_INSTANCE = new TableAqiData();

	private TableAqiDataHolder() {

	}

}
