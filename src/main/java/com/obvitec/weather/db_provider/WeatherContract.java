/*
 * String constants naming the weather table, its columns, URIs and MIME types. The column strings
 * mirror the names in the helper's create statement, and the provider builds its table, id and
 * city clauses from them. CONTENT_URI addresses all rows or, with an appended id, one row, while
 * SEARCH_URI returns rows filtered by the stored main city.
 */
package com.obvitec.weather.db_provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class WeatherContract implements BaseColumns{
	
	/**
	 * Used as the SQLite table name, the path segment of CONTENT_URI and the MIME subtype, so
	 * renaming it changes all three.
	 */
	public static final String TABLE_NAME="weather";
	
	/**
	 * Same value as BaseColumns._ID; the provider builds its id-scoped where clauses from it.
	 */
	public static final String _ID="_id";
	public static final String DATE="date";
	public static final String WEEK="week";
	public static final String UPDATE_TIME="updatetime";
	public static final String CITY="city";
	public static final String STATUS="status";
	public static final String STATUS1="status1";
	public static final String STATUS2="status2";
	public static final String STATUS3="status3";
	public static final String DIRECTION1="direction1";
	public static final String DIRECTION2="direction2";
	public static final String DESCRIPTION1="description1";
	public static final String DESCRIPTION2="description2";
	public static final String POWER="power";
	public static final String POWER1="power1";
	public static final String POWER2="power2";
	public static final String TEMPERATURE="temperature";
	public static final String TEMPERATURE1="temperature1";
	public static final String TEMPERATURE2="temperature2";
	
	public static final String TGD1="tgd1";
	public static final String TGD2="tgd2";
	
	public static final String ZWX="zwx";
	public static final String ZWX_S="zwx_s";
	public static final String ZWX_L="zwx_l";
	public static final String CHY="chy";
	public static final String CHY_L="chy_l";
	public static final String CHY_SHUOMING="chy_shuoming";
	public static final String LAST_UPDATE="last_update";
	public static final String NEXT_TIME="next_time";
	public static final String MAX_DELAY="max_delay";
	public static final String ERROR="error";
	public static final String SHIDU="shidu";
	public static final String WARNING_TITLE="warning_title";
	public static final String WARNING_DATE="warning_date";
	public static final String WARNING_LEVEL="warning_level";
	public static final String WARNING_UPDATE="warning_update";
	public static final String WARNING_SORT="warning_sort";
	public static final String AQI_DEC="aqiDec";
	public static final String AQI_VAL="aqiVal";
	public static final String PM25_VAL="pm25Val";
	public static final String WARNING_MSG="warning_msg";
	
	public static final Uri CONTENT_URI=Uri.withAppendedPath(WeatherConstants.AUTHORITY_URI, TABLE_NAME);
	/**
	 * Query-only path: the provider filters it by the main city key, and getType rejects it.
	 */
	public static final Uri SEARCH_URI=Uri.withAppendedPath(WeatherConstants.AUTHORITY_URI, "search_from_newwidget41");
	
	/**
	 * getType returns this for the whole-table URI and CONTENT_ITEM_TYPE for a single row.
	 */
	public static final String CONTENT_TYPE="vnd.android.cursor.dir/" + TABLE_NAME;
	public static final String CONTENT_ITEM_TYPE="vnd.android.cursor.item/" + TABLE_NAME;
}
