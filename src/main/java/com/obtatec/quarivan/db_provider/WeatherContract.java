/*
 * Public contract for clients of the weather provider: column name constants for weather data, the
 * MIME types, and a content URI for each registered path. Every URI is AUTHORITY_URI plus the same
 * path segment WeatherProvider registers in its UriMatcher, so a path changed here must change
 * there too. Column names are only strings; which of them a given cursor carries depends on the
 * column array that builds it.
 */
package com.obtatec.quarivan.db_provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class WeatherContract implements BaseColumns {
    /**
     * Redeclares BaseColumns._ID with the same value, which hides the inherited constant without
     * changing it.
     */
    public static final String _ID = "_id";
    public static final String CITY = "city";
    public static final String STATUS = "status";
    public static final String DATE = "date";
    public static final String REQUEST_TIME = "request_time";
    public static final String ERROR = "error";
    // index
    public static final String WASHCAR_GRADE = "washcar_grade";
    public static final String WASHCAR_TYPE = "washcar_type";
    public static final String WASHCAR_ADVISE = "washcar_advise";
    public static final String WASHCAR_URL = "washcar_url";
    public static final String WASHCAR_MORE_URL = "washcar_more_url";

    public static final String UMBRELLA_GRADE = "umbrella_grade";
    public static final String UMBRELLA_TYPE = "umbrella_type";
    /**
     * Same string as WeatherColumns.UMBRELLA_ADVISE, so a client can read the umbrella advice from
     * the language query cursors under this name.
     */
    public static final String UMBRELLA_ADVISE = "umbrella_advise";
    public static final String UMBRELLA_URL = "umbrella_url";
    public static final String UMBRELLA_MORE_URL = "umbrella_more_url";

    public static final String HUMIDITY_GRADE = "humidity_grade";
    public static final String HUMIDITY_TYPE = "humidity_type";
    public static final String HUMIDITY_ADVISE = "humidity_advise";
    public static final String HUMIDITY_URL = "humidity_url";
    public static final String HUMIDITY_MORE_URL = "humidity_more_url";

    public static final String TOUR_GRADE = "tour_grade";
    public static final String TOUR_TYPE = "tour_type";
    public static final String TOUR_ADVISE = "tour_advise";
    public static final String TOUR_URL = "tour_url";
    public static final String TOUR_MORE_URL = "tour_more_url";

    public static final String WINDPOWER_GRADE = "windpower_grade";
    public static final String WINDPOWER_TYPE = "windpower_type";
    /**
     * Same string as WeatherColumns.WINDPOWER_ADVISE, which the language query rows fill with the
     * short wind advice.
     */
    public static final String WINDPOWER_ADVISE = "windpower_advise";
    public static final String WINDPOWER_URL = "windpower_url";
    public static final String WINDPOWER_MORE_URL = "windpower_more_url";

    public static final String BODYFEEL_GRADE = "bodyfeel_grade";
    public static final String BODYFEEL_TYPE = "bodyfeel_type";
    public static final String BODYFEEL_ADVISE = "bodyfeel_advise";
    public static final String BODYFEEL_URL = "bodyfeel_url";
    public static final String BODYFEEL_MORE_URL = "bodyfeel_more_url";
    /**
     * ZWX and CHY have only a URL column in this group; their more-URL and index-detail columns
     * appear further down.
     */
    public static final String ZWX_URL = "zwx_url";
    public static final String CHY_URL = "chy_url";

    public static final String PM10_VAL = "pm10Val";
    public static final String PM25_ADVISE = "pm25Advise";
    public static final String AQI_URL = "aqi_url";
    public static final String AQI_MORE_URL = "aqi_more_url";
    public static final String CO = "co";
    public static final String O3 = "o3";
    public static final String SO2 = "so2";
    public static final String NO2 = "no2";
    /**
     * One detail column per index, covering the six five-column groups above plus ZWX and CHY.
     */
    public static final String WASHCAR_INDEX_DETAIL = "washcar_index_detail";
    public static final String UMBRELLA_INDEX_DETAIL = "umbrella_index_detail";
    public static final String HUMIDITY_INDEX_DETAIL = "humidity_index_detail";
    public static final String TOUR_INDEX_DETAIL = "tour_index_detail";
    public static final String WINDPOWER_INDEX_DETAIL = "windpower_index_detail";
    public static final String BODYFEEL_INDEX_DETAIL = "bodyfeel_index_detail";
    public static final String ZWX_INDEX_DETAIL = "zwx_index_detail";
    public static final String CHY_INDEX_DETAIL = "chy_index_detail";
    public static final String ZWX_MORE_URL = "zwx_more_url";
    public static final String CHY_MORE_URL = "chy_more_url";

    // pm25
    public static final String PM25_VAL = "pm25Val";

    // daily weather
    public static final String WEATHER = "weather";
    public static final String WEEK = "week";
    /**
     * "updatetime" is also the value of SearchWidgetColumns.UPDATE_TIME, and WEEK, STATUS1 to
     * STATUS3, the TEMPERATURE columns and TGD1/TGD2 likewise share their search-widget values, so
     * these constants can read that cursor.
     */
    public static final String UPDATE_TIME = "updatetime";
    public static final String NEXT_TIME = "next_time";

    // temperature
    public static final String STATUS1 = "status1";
    public static final String STATUS2 = "status2";
    public static final String STATUS3 = "status3";
    public static final String DIRECTION1 = "direction1";
    public static final String DIRECTION2 = "direction2";
    public static final String DESCRIPTION1 = "description1";
    public static final String DESCRIPTION2 = "description2";
    public static final String POWER = "power";
    public static final String POWER1 = "power1";
    public static final String POWER2 = "power2";
    public static final String TEMPERATURE = "temperature";
    public static final String TEMPERATURE1 = "temperature1";// 白天温度
    public static final String TEMPERATURE2 = "temperature2";// 夜间温度
    public static final String TGD1 = "tgd1";
    public static final String TGD2 = "tgd2";

    // aqi
    public static final String AQI_VAL = "aqiVal";
    /**
     * Matches SearchWidgetColumns.AQI_DEC, which the search row fills with the localized AQI
     * description.
     */
    public static final String AQI_DEC = "aqiDec";

    // index
    public static final String ZWX = "zwx";
    public static final String ZWX_SHORT = "zwx_s";
    /**
     * ZWX_SHORT and ZWX_LONG are suffix variants of ZWX, as CHY_LONG is of CHY.
     */
    public static final String ZWX_LONG = "zwx_l";

    public static final String CHY = "chy";
    public static final String CHY_LONG = "chy_l";
    public static final String CHY_EXPLANATION = "chy_shuoming";

    // advice
    public static final String LAST_UPDATE = "last_update";
    public static final String MAX_DELAY = "max_delay";

    // live index
    public static final String HUMIDITY = "shidu";

    // warning
    public static final String WARNING_TITLE = "warning_title";
    /**
     * The warning columns share the "warning_" prefix and are separate from the "prewarning"
     * column of WeatherColumns.
     */
    public static final String WARNING_DATE = "warning_date";
    public static final String WARNING_LEVEL = "warning_level";
    public static final String WARNING_UPDATE = "warning_update";
    public static final String WARNING_SORT = "warning_sort";
    public static final String WARNING_MSG = "warning_msg";

    public static final String BODYFELT_TEMPERATURE = "bodyfell_temperature";

    /**
     * ContentResolver.CURSOR_DIR_BASE_TYPE is "vnd.android.cursor.dir", so this equals the string
     * getType returns for the weather path, and CONTENT_ITEM_TYPE likewise matches the item path.
     */
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/weather";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/weather";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(WeatherDbConfig.AUTHORITY_URI, "weather");
    /**
     * Queried through SearchWidgetCursor, which always returns one row in SearchWidgetColumns
     * order.
     */
    public static final Uri SEARCH_NEWWIDGET_URI = Uri.withAppendedPath(WeatherDbConfig.AUTHORITY_URI,
            "search_from_newwidget41");

    public static final Uri SEARCH_WALLPAPER_URI = Uri.withAppendedPath(WeatherDbConfig.AUTHORITY_URI,
            "search_from_wallpaper");

    public static final Uri OPEN_QUERY_GIONEE_URI = Uri.withAppendedPath(WeatherDbConfig.AUTHORITY_URI,
            "open_query_weather_for_gionee");

    /**
     * Served by WeatherQueryCursor.queryUncaseLanguage: unit and language follow the device
     * language, and the cursor is null when no main city is set.
     */
    public static final Uri OPEN_QUERY_UNCASE_LANGUAGE_URI = Uri.withAppendedPath(WeatherDbConfig.AUTHORITY_URI,
            "open_query_weather_uncase_language");

    /**
     * Served by queryCaseLanguage: the city name is translated, and unit and language are fixed to
     * "℃" and "zh".
     */
    public static final Uri OPEN_QUERY_CASE_LANGUAGE_URI = Uri.withAppendedPath(WeatherDbConfig.AUTHORITY_URI,
            "open_query_weather_case_language");

    /**
     * Served by queryLockscreen: one row with two "1"/"0" setting flags and the custom background
     * setting.
     */
    public static final Uri OPEN_QUERY_LOCKSCREEN_URI = Uri.withAppendedPath(WeatherDbConfig.AUTHORITY_URI,
            "open_query_quarivan_lockscreen");
}
