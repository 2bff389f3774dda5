/*
 * Shared city database names: three table names, operation result codes, and keys for operation
 * and database version values.
 */
package com.obtatec.quarivan.framework.city;

public final class CityDbConstants {

	public static final String TABLE_PROVINCES = "provices";
	public static final String TABLE_CITYS = "citys";
	public static final String TABLE_HOT_CITYS = "hotcitys";

	public static final int CODE_NORMAL = 0;
	public static final int CODE_FAILED = -1;
	public static final int CODE_SUCCESS = 1;

	public static final String KEY_OPERATION = "operation";
	public static final String KEY_DB_VERSION = "dbversion";
}
