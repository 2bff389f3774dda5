package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.CacheEntry;

/**
 * The weather database as the rest of the app uses it: a city's stored weather, and the cache
 * entries (cover pictures, the healthy life page) kept in the "adverstisement" table.
 * {@link WeatherDbHelper#init} must have run first.
 */
public final class WeatherDatabase {

    private WeatherDatabase() {
    }

    /**
     * Replaces the city's stored weather with this data.
     */
    public static void saveWeatherData(WeatherData data) {
        WeatherDbUtils.saveWeatherData(data);
    }

    /**
     * The city's stored weather, or null when none is stored.
     */
    public static WeatherData loadWeatherData(String city) {
        try {
            return WeatherDbUtils.loadWeatherData(city);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static WeatherData queryWeatherData(String city) {
        return loadWeatherData(city);
    }

    public static WeatherData getWeatherByCity(String city) {
        return loadWeatherData(city);
    }

    public static void deleteCityData(String city) {
        WeatherDbUtils.deleteCityData(city);
    }

    /**
     * Saves the entry over the rows whose column key holds value, or as a new row.
     */
    public static synchronized void save(CacheEntry entry, String key, String value) {
        SQLiteDatabase db = WeatherDbHelper.getInstance().getWritableDatabase();
        TableAdInfo.updateOrInsertAdInfo(db, entry, new ContentValues(), key, value);
    }

    /**
     * The first entry whose column key holds value, or null.
     */
    public static synchronized CacheEntry query(String key, String value) {
        SQLiteDatabase db = WeatherDbHelper.getInstance().getReadableDatabase();
        return TableAdInfo.queryAdInfo(db, key, value);
    }

    public static CacheEntry findEntry(String key, String value) {
        return query(key, value);
    }

    /**
     * Deletes the cover picture entry kept for this url and file path.
     */
    public static synchronized void delete(String url, String path) {
        SQLiteDatabase db = WeatherDbHelper.getInstance().getWritableDatabase();
        db.delete(TableAdInfo.TABLE_NAME, TableAdInfo.URL + "=? AND " + TableAdInfo.DATA0 + "=?",
                new String[]{url, path});
    }
}
