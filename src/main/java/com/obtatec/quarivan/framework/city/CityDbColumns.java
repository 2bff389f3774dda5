/*
 * Column names and type values shared by city database code: id, database version, and default or
 * alternate type.
 */
package com.obtatec.quarivan.framework.city;

public final class CityDbColumns {
	public static final String ID_COLUMN = "_id";

	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_ALTERNATE = 1;

	public static final String DB_VERSION_COLUMN = "dbversion";
}
