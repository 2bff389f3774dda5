/*
 * Saves and loads one air-quality record per city in the weather_aqi table. insert copies an
 * AQIInfo's readings, description and advice id into ContentValues through fillValues and adds a
 * row. queryAqi reads the first row whose city_name_id equals the toChineseName form of the given
 * string and fills a new AQIInfo from it. All readings are stored and returned as text. The date
 * and data1 to data10 columns are declared in getColumns but never written or read here.
 */
package com.weather.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.weather.model.AQIInfo;
import com.weather.source.Logger;

import java.util.HashMap;

/**
 * 空气质量气象表
 * 
 */
class AqiTable extends Table {

    private static final String tag = "TableAqiData";
    public static final String tableName = "weather_aqi";
    public static final String cityNameId = "city_name_id";
    public static final String aqiValue = "aqi_value";
    public static final String aqiDescription = "aqi_description";
    public static final String pm25 = "pm_25";
    public static final String pm10 = "pm_10";
    public static final String no2 = "no2";
    public static final String so2 = "so2";
    public static final String co = "co";
    public static final String o3 = "o3";
    public static final String adviseId = "advise_id";
    public static final String date = "date";
    public static final String data1 = "data1";
    public static final String data2 = "data2";
    public static final String data3 = "data3";
    public static final String data4 = "data4";
    public static final String data5 = "data5";
    public static final String data6 = "data6";
    public static final String data7 = "data7";
    public static final String data8 = "data8";
    public static final String data9 = "data9";
    public static final String data10 = "data10";

    /**
     * Returns null for a null city, when no row matches, or when reading fails. Only the first
     * matching row is used even if several exist, because _id rather than the city is the key.
     */
    public static AQIInfo queryAqi(SQLiteDatabase db, String city) {
        if (city == null) {
            Logger.logDebug(tag, "city is null");
            return null;
        }
        // Binds city in the toChineseName form that insert stores; the city set on the result is
        // the string as given.
        String[] args = new String[] {
            TranslatorManager.getInstance().toChineseName(city)
        };
        Cursor cursor = null;
        try {
            cursor = db
                    .query(tableName, null, AqiTable.cityNameId + "=?", args, null, null, null);
            // An empty cursor skips this block and falls through to the null return.
            if (cursor.moveToFirst()) {
                AQIInfo info = new AQIInfo();
                info.setCity(city);
                info.setAqiVal(cursor.getString(cursor.getColumnIndex(AqiTable.aqiValue)));
                info.setAqiDescription(cursor.getString(cursor
                        .getColumnIndex(AqiTable.aqiDescription)));
                info.setPm25Val(cursor.getString(cursor.getColumnIndex(AqiTable.pm25)));
                info.setPm10Val(cursor.getString(cursor.getColumnIndex(AqiTable.pm10)));
                info.setNo2Value(cursor.getString(cursor.getColumnIndex(AqiTable.no2)));
                info.setSo2Value(cursor.getString(cursor.getColumnIndex(AqiTable.so2)));
                info.setCoValue(cursor.getString(cursor.getColumnIndex(AqiTable.co)));
                info.setO3Value(cursor.getString(cursor.getColumnIndex(AqiTable.o3)));
                info.setId(cursor.getString(cursor.getColumnIndex(AqiTable.adviseId)));
                Logger.logDebug(tag, "info " + info);
                // Returning inside try still runs finally, so the cursor is closed.
                return info;
            }
        } catch (Exception e) {
            Logger.logDebug(tag, "query error", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * A null info is skipped and any failure is logged rather than thrown; values belongs to the
     * caller.
     */
    public static void insert(SQLiteDatabase db, AQIInfo info, ContentValues values) {
        if (info == null) {
            Logger.logDebug(tag, "AQIInfo is null");
            return;
        }
        try {
            // Clearing keeps keys from an earlier use of the shared values out of this row.
            values.clear();
            fillValues(info, values);
            db.insert(tableName, null, values);
        } catch (Exception e) {
            Logger.logDebug(tag, "insert error", e);
        }
    }

    private static void fillValues(AQIInfo info, ContentValues values) {
        // The city is stored in its toChineseName form, not as the info holds it.
        values.put(AqiTable.cityNameId,
                TranslatorManager.getInstance().toChineseName(info.getCity()));
        values.put(AqiTable.aqiValue, info.getAqiVal());
        values.put(AqiTable.aqiDescription, info.getAqiDescription());
        values.put(AqiTable.pm25, info.getPm25Val());
        values.put(AqiTable.pm10, info.getPm10Val());
        values.put(AqiTable.no2, info.getNo2Value());
        values.put(AqiTable.so2, info.getSo2Value());
        values.put(AqiTable.co, info.getCoValue());
        values.put(AqiTable.o3, info.getO3Value());
        values.put(AqiTable.adviseId, info.getId());
    }

    public static AqiTable getInstance() {
        return TableHolder.INSTANCE;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public HashMap getColumns() {
        // Capacity 22 equals the entries below. Because _id autoincrements, repeated inserts for a
        // city add rows rather than replace them, so saveCityWeather deletes the old ones first.
        HashMap<String, String> map = new HashMap<String, String>(22);
        map.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put(cityNameId, "TEXT");
        map.put(AqiTable.aqiValue, "TEXT");
        map.put(aqiDescription, "TEXT");

        map.put(AqiTable.pm25, "TEXT");
        map.put(AqiTable.pm10, "TEXT");
        map.put(AqiTable.no2, "TEXT");
        map.put(AqiTable.so2, "TEXT");

        map.put(AqiTable.co, "TEXT");
        map.put(AqiTable.o3, "TEXT");
        map.put(AqiTable.adviseId, "TEXT");
        map.put(AqiTable.date, "TEXT");
        map.put(data1, "TEXT");
        map.put(data2, "TEXT");
        map.put(data3, "TEXT");
        map.put(data4, "TEXT");
        map.put(data5, "TEXT");
        map.put(data6, "TEXT");
        map.put(data7, "TEXT");
        map.put(data8, "TEXT");
        map.put(data9, "TEXT");
        map.put(data10, "TEXT");
        return map;
    }

}
