/*
 * Collects the provider's public contract: column-name strings, content URIs built from
 * ProviderConfig.AUTHORITY_URI, and the two MIME types that getType returns. Only paths registered
 * in WeatherProvider's URI_MATCHER can reach a cursor. The cursor builders take their columns from
 * their own column classes, though many strings here match names in those classes. A new or
 * renamed path here needs a matching addURI call; without one, queries on it return null.
 */
package com.obtatec.quarivan.db_provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class WeatherUris implements BaseColumns {

    /**
     * Implementing BaseColumns brings in _ID and _COUNT; this _ID hides the interface constant and
     * has the same "_id" value.
     */
    public static final String _ID = "_id";
    public static final String CITY = "city";
    public static final String DATE = "date";
    public static final String ERROR = "error";
    public static final String STATUS = "status";
    public static final String ZWX_URL = "zwx_url";
    public static final String CHY_URL = "chy_url";
   /**
    * The air-quality keys use camelCase values, as AQI_VAL, AQI_DEC and PM25_VAL do below, while
    * most other keys are snake_case, so clients must copy each string exactly rather than derive
    * it from the name.
    */
   public static final String PM10_VALUE="pm10Val";
   public static final String PM25_ADVISE = "pm25Advise";
   public static final String CO="co";//co指数
   public static final String O3="o3";
   public static final String SO2="so2";//so2指数
   public static final String NO2="no2";//no2指数
    public static final String AQI_URL = "aqi_url";
   public static final String AQI_MORE_URL="aqi_more_url";
    public static final String WASHCAR_INDEX_DETAIL = "washcar_index_detail";
    public static final String UMBRELLA_INDEX_DETAIL = "umbrella_index_detail";
    public static final String HUMIDITY_INDEX_DETAIL = "humidity_index_detail";
    public static final String TOUR_INDEX_DETAIL = "tour_index_detail";
    public static final String WINDPOWER_INDEX_DETAIL = "windpower_index_detail";
    public static final String BODYFEEL_INDEX_DETAIL = "bodyfeel_index_detail";
    /**
     * This value matches WeatherSummaryColumns.REQUEST_TIME, which CurrentWeatherCursor fills with
     * the update time.
     */
    public static final String REQUEST_TIME = "request_time";
    /**
     * This value matches WeatherDetailColumns.WINDPOWER_ADVISE, just as UMBRELLA_ADVISE below
     * matches its namesake there, so one key reads that column from the detail cursor.
     */
    public static final String WINDPOWER_ADVISE = "windpower_advise";
    public static final String WINDPOWER_URL="windpower_url";
    public static final String WINDPOWER_MORE_URL="windpower_more_url";
    public static final String BODYFEEL_GRADE = "bodyfeel_grade";
    public static final String BODYFEEL_TYPE = "bodyfeel_type";
    public static final String BODYFEEL_ADVISE = "bodyfeel_advise";
    public static final String BODYFEEL_URL="bodyfeel_url";
    public static final String BODYFEEL_MORE_URL="bodyfeel_more_url";
    public static final String BODYFEEL_TEMPERATURE = "bodyfell_temperature";
    public static final String ZWX_INDEX_DETAIL = "zwx_index_detail";
    public static final String CHY_INDEX_DETAIL = "chy_index_detail";
    public static final String ZWX_MORE_URL = "zwx_more_url";
    public static final String CHY_MORE_URL = "chy_more_url";
    public static final String WASHCAR_GRADE = "washcar_grade";
    public static final String WASHCAR_TYPE = "washcar_type";
    public static final String WASHCAR_ADVISE = "washcar_advise";
    public static final String WASHCAR_URL="washcar_url";
    public static final String WASHCAR_MORE_URL="washcar_more_url";
    public static final String UMBRELLA_GRADE = "umbrella_grade";
    public static final String UMBRELLA_TYPE = "umbrella_type";
    public static final String UMBRELLA_ADVISE = "umbrella_advise";
    public static final String UMBRELLA_URL="umbrella_url";
    public static final String UMBRELLA_MORE_URL="umbrella_more_url";
    public static final String HUMIDITY_GRADE = "humidity_grade";
    public static final String HUMIDITY_TYPE = "humidity_type";
    public static final String HUMIDITY_ADVISE = "humidity_advise";
    public static final String HUMIDITY_URL="humidity_url";
    public static final String HUMIDITY_MORE_URL="humidity_more_url";
    public static final String TOUR_GRADE = "tour_grade";
    public static final String TOUR_TYPE = "tour_type";
    public static final String TOUR_ADVISE = "tour_advise";
    public static final String TOUR_URL="tour_url";
    public static final String TOUR_MORE_URL="tour_more_url";
    public static final String WINDPOWER_GRADE = "windpower_grade";
    public static final String WINDPOWER_TYPE = "windpower_type";

    /**
     * The weather, humidity and warning keys belong to no cursor built in this package; a query
     * path returns values only for names in its builder's column class.
     */
    public static final String WEATHER = "weather";
    public static final String SHIDU = "shidu";
    public static final String WARNING_TITLE = "warning_title";//标题
    public static final String WARNING_DATE = "warning_date";//生效时间
    public static final String WARNING_LEVEL = "warning_level";
    public static final String WARNING_UPDATE = "warning_update";
    public static final String WARNING_SORT = "warning_sort";
    public static final String WARNING_MSG = "warning_msg";
    // aqi,pm25的值以及关键字
    public static final String AQI_VAL = "aqiVal";

    public static final String AQI_DEC = "aqiDec";
    public static final String PM25_VAL = "pm25Val";

    /**
     * Together with CITY, DATE, STATUS, REQUEST_TIME and AQI_DEC, the keys from WEEK to TGD2 equal
     * the WeatherSummaryColumns strings, so clients can use either class for that cursor.
     */
    public static final String WEEK = "week";
    public static final String UPDATE_TIME = "updatetime";
    public static final String NEXT_TIME = "next_time";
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
    public static final String TEMPERATURE1 = "temperature1";
    public static final String TEMPERATURE2 = "temperature2";
    public static final String TGD1 = "tgd1";
    public static final String TGD2 = "tgd2";

    public static final String ZWX = "zwx";
    public static final String ZWX_S = "zwx_s";
    public static final String ZWX_L = "zwx_l";
    public static final String CHY = "chy";
    public static final String CHY_L = "chy_l";
    public static final String CHY_DESCRIPTION = "chy_shuoming";
    public static final String LAST_UPDATE = "last_update";
    public static final String MAX_DELAY = "max_delay";


    /**
     * This URI matches CODE_WEATHER: getType answers with CONTENT_TYPE, but a query returns null.
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "weather");
    /**
     * A query here returns CurrentWeatherCursor's single row, which is a placeholder row when
     * there is no data.
     */
    public static final Uri SEARCH_FROM_NEWWIDGET41_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "search_from_newwidget41");
    /**
     * This path is registered in the matcher, but a query on it returns null.
     */
    public static final Uri SEARCH_FROM_WALLPAPER_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "search_from_wallpaper");

    /**
     * Code 105 is matched but produces a null cursor.
     */
    public static final Uri OPEN_QUERY_WEATHER_FOR_GIONEE_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "open_query_weather_for_gionee");
    /**
     * The summary variant from WeatherCursorBuilder.queryWeather: unit, language code and advice
     * slots follow LanguageUtils, and the cursor is null when no main city is set.
     */
    public static final Uri OPEN_QUERY_WEATHER_UNCASE_LANGUAGE_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "open_query_weather_uncase_language");
    /**
     * The detail variant from queryWeatherDetail always reports "zh" and a fixed unit, whatever
     * the language.
     */
    public static final Uri OPEN_QUERY_WEATHER_CASE_LANGUAGE_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "open_query_weather_case_language");
    /**
     * Returns one row of lockscreen settings flags from queryLockscreen.
     */
    public static final Uri OPEN_QUERY_QUARIVAN_LOCKSCREEN_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "open_query_quarivan_lockscreen");

    /**
     * Notified, not queried: a widget refresh tells the observers of the authority that the cities,
     * the weather, the forecasts or the access state changed.
     */
    public static final Uri CITY_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "city");
    /**
     * This is the same Uri object as CONTENT_URI, so a notification sent on either one reaches the
     * same observers.
     */
    public static final Uri WEATHER_URI = CONTENT_URI;
    /**
     * FORECAST_URI and WIDGET_URI have no matcher entry, like CITY_URI, so a query on any of them
     * returns null.
     */
    public static final Uri FORECAST_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "forecast");
    public static final Uri WIDGET_URI = Uri.withAppendedPath(ProviderConfig.AUTHORITY_URI, "widget");

    /**
     * By platform convention, vnd.android.cursor.dir marks a multi-row result and
     * vnd.android.cursor.item a single row; getType maps "weather" to the first and "weather/#" to
     * the second.
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/weather";// query
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/weather";// single
}
