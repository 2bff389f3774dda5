/*
 * Stores and reads a city's hourly weather rows in the weather_24hours SQLite table. Inserts and
 * queries both pass the city through LocalizedNameManager.translateSavedCityName, so a row is
 * found only by a name that translates to the same stored value. Database and parsing errors are
 * caught and dropped, so callers must treat a null result as failure. TableBase builds and drops
 * the table from getFields and getTableName.
 */
package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.info.HourlyInfo;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;

import java.util.ArrayList;
import java.util.HashMap;

public class Table24Hours extends TableBase {

    private static final String TAG = "Table24Hours";

    // Table name.
    public static final String TABLE_NAME = "weather_24hours";

    /**
     * City name id field name.
     *
     * @see Table24Hours#queryByCity(SQLiteDatabase, String)
     */
    public static final String CITY_NAME_ID = "city_name_id";

    /**
     * Time of 24Hours data, stored as TEXT.
     */
    public static final String DATE = "date";

    /**
     * Temperature of 24Hours data.
     */
    public static final String TEMPERATURE = "temperature";
    /**
     * WeatherState of 24Hours data.
     */
    public static final String WEATHER_STATE = "weather_state";

    /**
     * Reserved field for future use.
     */
    public static final String DATA0 = "data0";

    /**
     * Reserved field for future use.
     */
    public static final String DATA1 = "data1";

    /**
     * Reserved field for future use.
     */
    public static final String DATA2 = "data2";

    /**
     * Reserved field for future use.
     */
    public static final String DATA3 = "data3";

    /**
     * Reserved field for future use.
     */
    public static final String DATA4 = "data4";

    /**
     * Reserved field for future use.
     */
    public static final String DATA5 = "data5";

    /**
     * Reserved field for future use.
     */
    public static final String DATA6 = "data6";

    /**
     * Reserved field for future use.
     */
    public static final String DATA7 = "data7";

    /**
     * Reserved field for future use.
     */
    public static final String DATA8 = "data8";

    /**
     * Reserved field for future use.
     */
    public static final String DATA9 = "data9";

    /**
     * Clears the caller's reused ContentValues first so that columns from an earlier row are not
     * written again. Any exception, including one from a null data, is swallowed and nothing is
     * written.
     */
    public static void insert24Hours(SQLiteDatabase db, HourlyInfo data,
                                     ContentValues contentValues) {
        try {
            contentValues.clear();
            fillContentValues(data, contentValues);
            db.insert(TABLE_NAME, null, contentValues);
        } catch (Exception exception) {

            // Ignored.
        }
    }

    private static void fillContentValues(HourlyInfo hourlyWeather,
                                           ContentValues values) {

        // Stores the translated name, not the raw one, and queryByCity translates the same way to
        // match it.
        values.put(CITY_NAME_ID, LocalizedNameManager.getInstance().translateSavedCityName(hourlyWeather.getCity()));
        // DATE is a TEXT column and queryByCity reads it back with Long.parseLong, so the stored
        // value must be a plain decimal number.
        values.put(DATE, hourlyWeather.getTime());
        values.put(TEMPERATURE, hourlyWeather.getTemperature());
        values.put(WEATHER_STATE, hourlyWeather.getWeatherState());
    }

    /**
     * Returns null for a null cityName or on any failure, and an empty list when no row matches.
     * There is no ORDER BY, so rows come back in whatever order SQLite yields.
     */
    public static ArrayList<HourlyInfo> queryByCity(SQLiteDatabase db,
                                                       String cityName) {
        if (cityName == null) {
            return null;
        }
        final String[] selectionArgs = new String[]{
                LocalizedNameManager.getInstance().translateSavedCityName(cityName)
        };
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, CITY_NAME_ID + "=?",
                    selectionArgs, null, null, null);
            ArrayList<HourlyInfo> list24Hours = new ArrayList<HourlyInfo>();
            // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HourlyInfo hour24 = new HourlyInfo();
                // Results carry the caller's untranslated cityName, not the stored column value.
                hour24.setCity(cityName);
                hour24.setTemperature(cursor.getString(cursor.getColumnIndex(TEMPERATURE)));
                hour24.setWeatherState(cursor.getString(cursor.getColumnIndex(WEATHER_STATE)));
                // A single non-numeric date makes parseLong throw, which drops the whole list and
                // returns null.
                hour24.setTime(Long.parseLong(
                                cursor.getString(cursor.getColumnIndex(DATE))));
                list24Hours.add(hour24);
                cursor.moveToNext();
            }
            return list24Hours;
        } catch (Exception exception) {

            // Ignored.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    @Override
    public HashMap<String, String> getFields() {
        // Fifteen columns, including an autoincrement _id and ten reserved TEXT columns.
        // createTable joins them in HashMap iteration order, so column order in the CREATE
        // statement is not fixed.
        @SuppressWarnings("rawtypes")
        final HashMap map = new HashMap(15);
        map.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put(CITY_NAME_ID, "TEXT");
        map.put(DATE, "TEXT");
        map.put(TEMPERATURE, "TEXT");
        map.put(WEATHER_STATE, "TEXT");

        // Reserved
        map.put(DATA0, "TEXT");
        map.put(DATA1, "TEXT");
        map.put(DATA2, "TEXT");
        map.put(DATA3, "TEXT");
        map.put(DATA4, "TEXT");
        map.put(DATA5, "TEXT");
        map.put(DATA6, "TEXT");
        map.put(DATA7, "TEXT");
        map.put(DATA8, "TEXT");
        map.put(DATA9, "TEXT");
        return map;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns the same instance on every call, created when the holder class is first used.
     */
    public static Table24Hours getInstance() {
        return Table24HoursHolder.table24Hours;
    }
}
