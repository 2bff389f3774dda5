/*
 * Keeps one row per added city in the city table, recording whether the city is overseas and its
 * two update times. insert writes a ForecastDataGroup through fillValues. queryCity reads the row
 * back into a new group that carries a CityCode and those times but no forecasts. Rows are keyed
 * by the TranslatorManager.toChineseName form, and that column is the primary key, so a second
 * insert for the same city fails; saveCityWeather therefore deletes the old row first.
 */
package com.weather.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.weather.source.CityCode;
import com.weather.source.ForecastDataGroup;
import com.weather.source.Logger;

import java.util.HashMap;

/**
 * 城市表
 * 
 */
class AddedCityTable extends Table {

    private static final String tag = "TableAddedCities";
    public static final String tableName = "city";
    public static final String cityNameId = "city_name_id";
    public static final String oversea = "oversea";
    public static final String country = "country";
    public static final String province = "province";
    public static final String updateTime = "update_time";
    public static final String realUpdateTimeMillisServer = "real_update_time_millis_server";
    public static final String data1 = "data1";
    public static final String data2 = "data2";
    public static final String data3 = "data3";
    public static final String data4 = "data4";
    public static final String data5 = "data5";
    public static final String data6 = "data6";
    public static final String data7 = "data7";
    public static final String data8 = "data8";

    /**
     * Returns null for a null city, when no row matches, or on any error.
     */
    public static ForecastDataGroup queryCity(SQLiteDatabase db, String city) {
        if (city == null) {
            Logger.logDebug(tag, "city is null");
            return null;
        }
        String[] args = new String[] {
            TranslatorManager.getInstance().toChineseName(city)
        };
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, null, cityNameId + "=?", args, null, null, null);
            if (cursor.moveToFirst()) {
                // The region is stored as an ordinal, so only 0 means OVERSEA and any other value
                // reads as not overseas.
                boolean isOversea = CityRegion.OVERSEA.ordinal() == cursor.getInt(cursor
                        .getColumnIndex(oversea));
                // city must contain a hyphen: "A-B" yields "A" and "B" for CityCode.create. A name
                // without a hyphen throws, and the catch turns that into a null result.
                String[] cities = city.split("-");
                CityCode beiJingCityInfo = CityCode.create(cities[0], cities[1], isOversea);
                ForecastDataGroup group = new ForecastDataGroup();
                group.setCityInfo(beiJingCityInfo);
                group.setUpdateTime(cursor.getString(cursor.getColumnIndex(updateTime)));
                group.setRealUpdateTimeOnServer(cursor.getString(cursor.getColumnIndex(realUpdateTimeMillisServer)));
                Logger.logDebug(tag, "beiJingCityInfo " + beiJingCityInfo);
                return group;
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
     * A null group or a failed insert is only logged. SQLiteDatabase.insert reports a constraint
     * failure, such as a duplicate key, by returning -1 rather than throwing.
     */
    public static void insert(SQLiteDatabase db, ForecastDataGroup group, ContentValues values) {
        if (group == null) {
            Logger.logDebug(tag, "group is null");
            return;
        }
        try {
            // Clearing keeps keys left by an earlier use of the caller's values out of this row.
            values.clear();
            fillValues(group, values);
            db.insert(tableName, null, values);
        } catch (Exception e) {
            Logger.logDebug(tag, "insert error", e);
        }
    }

    /**
     * Only the key, the region and the two times are written, so country, province and the data
     * columns stay null.
     */
    private static void fillValues(ForecastDataGroup group, ContentValues values) {
        CityCode info = group.getCityInfo();
        values.put(cityNameId, TranslatorManager.getInstance().toChineseName(info.getCityName()));
        values
                .put(oversea,
                        info.isOversea() ? CityRegion.OVERSEA.ordinal() : CityRegion.CHINA
                                .ordinal());
        values.put(updateTime, group.getUpdateTime());
        values.put(realUpdateTimeMillisServer, group.getRealUpdateTimeOnServer());
    }

    public static AddedCityTable getInstance() {
        return CityTableHolder.instance;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public HashMap getColumns() {
        // Capacity 14 matches the entries below. Making city_name_id the primary key allows one
        // row per translated name.
        HashMap<String, String> map = new HashMap<String, String>(14);
        map.put(cityNameId, "TEXT PRIMARY KEY");
        map.put(oversea, "INTEGER");
        map.put(country, "TEXT");
        map.put(province, "TEXT");
        map.put(updateTime, "TEXT");
        map.put(realUpdateTimeMillisServer, "TEXT");
        map.put(data1, "TEXT");
        map.put(data2, "TEXT");
        map.put(data3, "TEXT");
        map.put(data4, "TEXT");
        map.put(data5, "TEXT");
        map.put(data6, "TEXT");
        map.put(data7, "TEXT");
        map.put(data8, "TEXT");
        return map;
    }

}
