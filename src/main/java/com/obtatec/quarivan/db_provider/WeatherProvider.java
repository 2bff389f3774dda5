/*
 * A read-only content provider that exposes the app's weather through a few URI paths. query maps
 * each URI to a code through URI_MATCHER, sends three codes to WeatherCursorBuilder and one to
 * CurrentWeatherCursor, and ignores projection, selection and sort order. Every other code,
 * matched or not, yields a null cursor. getType answers only for the two "weather" paths, and
 * insert, update and delete change nothing.
 */
package com.obtatec.quarivan.db_provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.obtatec.quarivan.application.AppDataHolder;

public class WeatherProvider extends ContentProvider {

    private static final int CODE_WEATHER = 101;

    private static final int CODE_WEATHER_ID = 102;

    private static final int CODE_SEARCH_NEWWIDGET41 = 103;

    private static final int CODE_SEARCH_WALLPAPER = 104;

    private static final int CODE_QUERY_GIONEE = 105;

    private static final int CODE_QUERY_UNCASE_LANGUAGE = 106;

    private static final int CODE_QUERY_CASE_LANGUAGE = 107;

    private static final int CODE_QUERY_LOCKSCREEN = 108;

    /**
     * -1 is UriMatcher.NO_MATCH, so an unregistered URI falls into the default branches below.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(-1);

    static {
        // Every pattern uses the authority chosen in ProviderConfig; the "#" in the second pattern
        // matches only a numeric path segment.
        URI_MATCHER.addURI(ProviderConfig.AUTHORITY, "weather", CODE_WEATHER);
        URI_MATCHER.addURI(ProviderConfig.AUTHORITY, "weather/#", CODE_WEATHER_ID);
        URI_MATCHER.addURI(ProviderConfig.AUTHORITY, "search_from_newwidget41", CODE_SEARCH_NEWWIDGET41);
        URI_MATCHER.addURI(ProviderConfig.AUTHORITY, "search_from_wallpaper", CODE_SEARCH_WALLPAPER);
        URI_MATCHER.addURI(ProviderConfig.AUTHORITY, "open_query_weather_for_gionee", CODE_QUERY_GIONEE);
        URI_MATCHER.addURI(ProviderConfig.AUTHORITY, "open_query_weather_uncase_language", CODE_QUERY_UNCASE_LANGUAGE);
        URI_MATCHER.addURI(ProviderConfig.AUTHORITY, "open_query_weather_case_language", CODE_QUERY_CASE_LANGUAGE);
        URI_MATCHER.addURI(ProviderConfig.AUTHORITY, "open_query_quarivan_lockscreen", CODE_QUERY_LOCKSCREEN);
    }

    @Override
    public boolean onCreate() {
        // The result is discarded; the call is made so that whatever getInstance sets up happens
        // here, before any query reads settings through it.
        AppDataHolder.getInstance();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String where, String[] whereArgs, String sortOrder) {
        Cursor cursor = null;
        // Code 105, CODE_WEATHER, CODE_WEATHER_ID and CODE_SEARCH_WALLPAPER are registered but
        // reach no builder, so they return null just like an unknown URI.
        switch (URI_MATCHER.match(uri)) {
            case CODE_SEARCH_NEWWIDGET41:
                cursor = CurrentWeatherCursor.queryCurrentWeather();
                break;
            case CODE_QUERY_GIONEE:
                break;
            case CODE_QUERY_UNCASE_LANGUAGE:
                cursor = WeatherCursorBuilder.queryWeather();
                break;
            case CODE_QUERY_CASE_LANGUAGE:
                cursor = WeatherCursorBuilder.queryWeatherDetail();
                break;
            case CODE_QUERY_LOCKSCREEN:
                cursor = WeatherCursorBuilder.queryLockscreen();
                break;
            default:
                break;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Any other URI, including every query path, throws IllegalArgumentException.
        switch (URI_MATCHER.match(uri)) {
            case CODE_WEATHER:
                return WeatherUris.CONTENT_TYPE;
            case CODE_WEATHER_ID:
                return WeatherUris.CONTENT_ITEM_TYPE;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are accepted and ignored: no row is inserted, and the zero counts from update and
        // delete report that nothing changed.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        return 0;
    }

}
