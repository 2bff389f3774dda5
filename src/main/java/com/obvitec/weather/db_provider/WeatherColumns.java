/*
 * Names the provider's weather table: its content Uris, its MIME types and one constant per
 * column. The column strings must equal those in WeatherDbHelper's createTableSql and the literal
 * keys in WeatherDbStorage.buildInsertOperation. WeatherDbStorage's queries and cursor reads use
 * these constants.
 */
package com.obvitec.weather.db_provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Implementing BaseColumns brings in its _ID and _COUNT names; idColumn repeats the same "_id"
 * key, which is the table's autoincrement primary key.
 */
public final class WeatherColumns  implements BaseColumns {
    
    /**
     * Formed from the authority base Uri plus one extra path segment, and kept separate from
     * weatherUri.
     */
    public static final Uri searchUri = Uri.withAppendedPath(WeatherDbConfig.contentUri, "search_from_newwidget41");
    /**
     * Follows the Android cursor MIME convention: the dir type describes a set of weather rows and
     * the item type a single row.
     */
    public static final String cursorDirMime = "vnd.android.cursor.dir/weather";
    public static final String cursorItemMime = "vnd.android.cursor.item/weather";
    public static final String tableName = "weather";

    public static final Uri weatherUri = Uri.withAppendedPath(
            WeatherDbConfig.contentUri, tableName);
    public static final String idColumn = "_id";
    /**
     * The key every WeatherDbStorage lookup, delete and existence check filters on with "city=?".
     */
    public static final String cityColumn = "city";
    public static final String dateColumn = "date";
    public static final String weekColumn = "week";
    public static final String updateTimeColumn = "updatetime";
    /**
     * Read alone by WeatherDbStorage.getNextTime, which projects only this column.
     */
    public static final String nextTimeColumn = "next_time";
    public static final String statusColumn = "status";
    public static final String status1Column = "status1";
    public static final String status2Column = "status2";
    public static final String status3Column = "status3";
    public static final String direction1Column = "direction1";
    public static final String direction2Column = "direction2";
    public static final String description1Column = "description1";
    public static final String description2Column = "description2";
    public static final String powerColumn = "power";
    public static final String power1Column = "power1";
    public static final String power2Column = "power2";
    public static final String temperatureColumn = "temperature";
    public static final String temperature1Column = "temperature1";
    public static final String temperature2Column = "temperature2";
    public static final String tgd1Column = "tgd1";
    public static final String tgd2Column = "tgd2";
    public static final String zwxColumn = "zwx";
    public static final String zwxSColumn = "zwx_s";
    public static final String zwxLColumn = "zwx_l";
    public static final String chyColumn = "chy";
    public static final String chyLColumn = "chy_l";
    public static final String chyDescriptionColumn = "chy_shuoming";
    public static final String lastUpdateColumn = "last_update";
    public static final String maxDelayColumn = "max_delay";
    public static final String errorColumn = "error";
    public static final String shiduColumn = "shidu";
    public static final String warningTitleColumn = "warning_title";
    public static final String warningDateColumn = "warning_date";
    public static final String warningLevelColumn = "warning_level";
    public static final String warningUpdateColumn = "warning_update";
    public static final String warningSortColumn = "warning_sort";
    public static final String warningMsgColumn = "warning_msg";
    public static final String aqiValColumn = "aqiVal";
    public static final String aqiDecColumn = "aqiDec";
    public static final String pm25ValColumn = "pm25Val";
}
