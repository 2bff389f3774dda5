/*
 * Keeps one row per added city in the "city" table, holding a region flag and two update-time
 * strings. insertCity turns a WeatherData into a row, and queryCity rebuilds a WeatherData from
 * it. Both key the row by the city name after LocalizedNameManager.translateSavedCityName. Errors
 * are caught and dropped, so a failed write is silent and a failed read returns null.
 */
package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.data.LocationInfo;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;

import java.util.HashMap;

class TableAddedCities extends TableBase {

    private static final String TAG = "TableAddedCities";

    /**
     * Table name.
     */
    public static final String TABLE_NAME = "city";

    /**
     * City name id field name, the primary key.
     */
    public static final String CITY_NAME_ID = "city_name_id";

    /**
     * 城市所属区域.
     */
    public static enum CityArea {

        /**
         * Rows store ordinal(), so OVERSEA is 0 and CHINA is 1; reordering these constants changes
         * how existing rows read back.
         */
        OVERSEA, CHINA
    }

    /**
     * The flag indicats the city is oversea or not.
     */
    public static final String OVERSEA = "oversea";

    /**
     * Field name of data1.
     */
    public static final String DATA1 = "data1";

    /**
     * Field name of data2.
     */
    public static final String DATA2 = "data2";

    /**
     * Field name of data3.
     */
    public static final String DATA3 = "data3";

    /**
     * Field name of data4.
     */
    public static final String DATA4 = "data4";

    /**
     * Field name of data5.
     */
    public static final String DATA5 = "data5";

    /**
     * Field name of data6.
     */
    public static final String DATA6 = "data6";

    /**
     * Field name of data7.
     */
    public static final String DATA7 = "data7";

    /**
     * Field name of data8.
     */
    public static final String DATA8 = "data8";

    /**
     * Country field name.
     */
    public static final String COUNTRY = "country";

    /**
     * 城市所属省份
     */
    public static final String PROVINCE = "province";

    /**
     * 该城市上一次更新的时间.
     */
    public static final String UPDATE_TIME = "update_time";

    /**
     * 保存服务器返回的更新时间的时间戳.
     */
    public static final String REAL_UPDATE_TIME_MILLIS_SERVER = "real_update_time_millis_server";

    /**
     * Insert the weather data and the ci object.
     *
     * @param db
     * @param weatherData
     * @param contentValues
     */

    public static void insertCity(SQLiteDatabase db, WeatherData weatherData,
                                  ContentValues contentValues) {
        // A null weatherData writes nothing.
        if (weatherData == null) {

            return;
        }

        try {
            // Clears the reused ContentValues so that values from an earlier call are not written
            // again.
            contentValues.clear();
            fillContentValues(weatherData, contentValues);
            // city_name_id is the primary key, so a second insert for the same city fails.
            // SQLiteDatabase.insert reports this by returning -1 rather than throwing, and the old
            // row stays as it was.
            db.insert(TABLE_NAME, null, contentValues);
        } catch (Exception exception) {

            // Ignored.
        }
    }

    private static void fillContentValues(WeatherData weatherData,
                                           ContentValues values) {

        // A null city info throws on the next line; insertCity catches that, so no row is added.
        final LocationInfo locationInfo = weatherData.getCityInfo();

        // Col - city_name_id
        values.put(CITY_NAME_ID, LocalizedNameManager.getInstance().translateSavedCityName(locationInfo.getNameWithId()));
        // Col - oversea
        values.put(OVERSEA, locationInfo.isOversea() ? CityArea.OVERSEA.ordinal() : CityArea.CHINA.ordinal());
        // Col - update_time
        values.put(UPDATE_TIME, weatherData.getUpdateTime());
        // Col - real_update_time_millis_server
        values.put(REAL_UPDATE_TIME_MILLIS_SERVER, weatherData.getRealUpdateTimeOnServer());

    }

    /**
     * Query city.
     *
     * @param db
     * @param city
     * @return return null means the input is wrong or find nothing. Return WeatherData
     * otherwise.
     */
    public static WeatherData queryCity(SQLiteDatabase db, String city) {
        if (city == null) {
            return null;
        }
        // Translates the name the same way fillContentValues does, so the lookup matches stored
        // rows.
        final String[] selectionArgs = new String[]{
                LocalizedNameManager.getInstance().translateSavedCityName(city)
        };

        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, CITY_NAME_ID + "=?", selectionArgs,
                    null, null, null);

            if (cursor.moveToFirst()) {

                // Any stored value other than 0 counts as not oversea.
                boolean isOversea = cursor.getInt(cursor.getColumnIndex(
                                TableAddedCities.OVERSEA))
                                == CityArea.OVERSEA.ordinal();
                // Splits the caller's name, not the stored column, on "-": "A-B" yields
                // LocationInfo.create("A", "B", ...). A name with no "-" has no name[1], throws
                // ArrayIndexOutOfBoundsException and returns null, and any parts after a second
                // "-" are dropped.
                String[] name = city.split("-");
                LocationInfo locationInfo = LocationInfo.create(name[0], name[1], isOversea);
                WeatherData weatherData = new WeatherData();
                weatherData.setCityInfo(locationInfo);

                // Only the region flag and the two update-time strings are taken from the row; no
                // other WeatherData field is set here.
                weatherData
                        .setUpdateTime(cursor.getString(cursor.getColumnIndex(
                                        TableAddedCities.UPDATE_TIME)));
                weatherData.setRealUpdateTimeOnServer(
                        cursor.getString(cursor.getColumnIndex(
                                TableAddedCities.REAL_UPDATE_TIME_MILLIS_SERVER)));
                return weatherData;
            }
        } catch (Exception e) {

            // Ignored.
        } finally {
            // Closes the cursor on both the return and the error paths.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the same instance on every call, created when the holder class is first used.
     */
    public static TableAddedCities getInstance() {
        return TableAddedCitiesHolder.tableAddedCities;
    }

    @Override
    public HashMap getFields() {
        @SuppressWarnings("rawtypes")
        final HashMap map = new HashMap(14);
        // The primary key and the only key column, since this table has no _id. The map holds
        // fourteen entries in total.
        map.put(CITY_NAME_ID, "TEXT PRIMARY KEY");
        map.put(OVERSEA, "INTEGER");
        map.put(COUNTRY, "TEXT");
        map.put(PROVINCE, "TEXT");
        map.put(UPDATE_TIME, "TEXT");
        map.put(REAL_UPDATE_TIME_MILLIS_SERVER, "TEXT");

        // Reserved fields for future use.
        map.put(DATA1, "TEXT");
        map.put(DATA2, "TEXT");
        map.put(DATA3, "TEXT");
        map.put(DATA4, "TEXT");
        map.put(DATA5, "TEXT");
        map.put(DATA6, "TEXT");
        map.put(DATA7, "TEXT");
        map.put(DATA8, "TEXT");
        return map;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
