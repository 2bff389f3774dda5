/*
 * Stores and restores each city's daily life-index entries in the weather_index table, with one
 * row per index and day. insert turns a BaseWeatherInfo into ContentValues through fillValues and
 * adds a row. queryByCity reads every row for a city and uses the stored keycode to choose the
 * concrete info class through createIndexInfo. Both directions pass the city through
 * TranslatorManager.toChineseName, so rows are found under the same form they were written with.
 * Only the body-feel index fills a data column (data1, its feel temperature); the other data
 * columns are declared but never written or read here.
 */
package com.weather.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.weather.model.BaseWeatherInfo;
import com.weather.model.BodyFeelInfo;
import com.weather.model.DressingInfo;
import com.weather.model.HumidityIndexInfo;
import com.weather.model.TourIndexInfo;
import com.weather.model.UltravioletRayInfo;
import com.weather.model.UmbrellaInfo;
import com.weather.model.WashCarIndexInfo;
import com.weather.model.WindPowerIndexInfo;
import com.weather.source.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 天气生活指数气象表
 * 
 */
class WeatherIndexTable extends Table {

    private static final String tag = "TableWeatherIndex";
    public static final String tableName = "weather_index";
    public static final String keyCode = "keycode";
    public static final String type = "type";
    public static final String day = "day";
    public static final String cityNameId = "city_name_id";
    public static final String adviseId = "advise_id";
    public static final String grade = "grade";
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
    public static final String data11 = "data11";
    public static final String data12 = "data12";
    public static final String data13 = "data13";
    public static final String data14 = "data14";

    /**
     * Returns one info object per matching row, in cursor order. The result is null for a null
     * city or if any row fails, and an empty list when the city has no rows.
     */
    public static ArrayList queryByCity(SQLiteDatabase db, String city) {

        if (city == null) {
            Logger.logDebug(tag, "city is null");
            return null;
        }
        // The query binds the translated name, while each returned object keeps the caller's own
        // city string through setCity.
        String[] args = new String[] {
            TranslatorManager.getInstance().toChineseName(city)
        };
        Cursor cursor = null;
        ArrayList ret = null;
        try {
            cursor = db.query(tableName, null, WeatherIndexTable.cityNameId + "=?", args, null, null,
                    null);
            ret = new ArrayList();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // keycode holds the enum ordinal written by fillValues, so a row holding 3 becomes
                // values()[3], KEY_CODE_TOUR. An ordinal outside the enum throws, and the whole
                // result becomes null.
                LifeIndexType type = LifeIndexType.values()[cursor.getInt(cursor
                        .getColumnIndex(WeatherIndexTable.keyCode))];
                BaseWeatherInfo info = createIndexInfo(type);
                info.setKeyCode(type);
                info.setCity(city);
                info.setDayInMonth(cursor.getInt(cursor.getColumnIndex(WeatherIndexTable.day)));
                info.setGrade(cursor.getString(cursor.getColumnIndex(WeatherIndexTable.grade)));
                info.setId(cursor.getString(cursor.getColumnIndex(adviseId)));
                info.setType(cursor.getString(cursor.getColumnIndex(WeatherIndexTable.type)));
                // The cast holds because createIndexInfo built a BodyFeelInfo for this key.
                if (type == LifeIndexType.KEY_CODE_BODY_FEEL) {
                    BodyFeelInfo feel = (BodyFeelInfo) info;
                    feel.setFeelTemperature(cursor.getString(cursor.getColumnIndex(data1)));
                }
                Logger.logDebug(tag, "info " + info);
                ret.add(info);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            // Rows already collected are discarded, so callers never receive a partial list.
            ret = null;
            Logger.logDebug(tag, "query error", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * values belongs to the caller and is reused across calls. A null info is logged and skipped,
     * and any failure is logged rather than thrown.
     */
    public static void insert(SQLiteDatabase db, BaseWeatherInfo info, ContentValues values) {
        if (info == null) {
            Logger.logDebug(tag, "info is null");
            return;
        }
        try {
            // Clearing is needed because one values object serves several inserts in a row.
            // saveIndexes passes the body-feel info first, and without the clear its data1 would
            // also be written into the dressing, tour and later rows.
            values.clear();
            fillValues(info, values);
            db.insert(tableName, null, values);
        } catch (Exception e) {
            Logger.logDebug(tag, "insert error", e);
        }
    }

    private static void fillValues(BaseWeatherInfo info, ContentValues values) {

        LifeIndexType type = info.getKeyCode();
        values.put(WeatherIndexTable.type, info.getType());
        // The key is stored as an ordinal, so reordering the LifeIndexType constants would change
        // how existing rows are read back.
        values.put(WeatherIndexTable.keyCode, type.ordinal());
        values.put(WeatherIndexTable.cityNameId,
                TranslatorManager.getInstance().toChineseName(info.getCity()));
        values.put(WeatherIndexTable.day, info.getDayInMonth());
        values.put(WeatherIndexTable.adviseId, info.getId());
        values.put(WeatherIndexTable.grade, info.getGrade());
        // The cast requires that an info keyed KEY_CODE_BODY_FEEL is a BodyFeelInfo; otherwise the
        // ClassCastException is caught and logged by insert.
        if (type == LifeIndexType.KEY_CODE_BODY_FEEL) {
            BodyFeelInfo feel = (BodyFeelInfo) info;
            values.put(data1, feel.getFeelTemperature());
        }
    }

    public static WeatherIndexTable getInstance() {
        return WeatherIndexTableHolder.instance;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public HashMap getColumns() {
        // Maps each column name to its SQL type, and the capacity 21 equals the number of entries
        // put below. _id is the only key, so a city may have many rows here.
        HashMap<String, String> map = new HashMap<String, String>(21);
        map.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put(type, "TEXT");
        map.put(keyCode, "TEXT");
        map.put(cityNameId, "TEXT");
        map.put(day, "INTEGER");
        map.put(adviseId, "TEXT");
        map.put(grade, "TEXT");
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
        map.put(data11, "TEXT");
        map.put(data12, "TEXT");
        map.put(data13, "TEXT");
        map.put(data14, "TEXT");
        return map;
    }

    /**
     * Every one of the eight LifeIndexType constants has a case. A constant without a case would
     * leave info null, and queryByCity would then hit a NullPointerException that turns its result
     * into null.
     */
    private static BaseWeatherInfo createIndexInfo(LifeIndexType type) {
        BaseWeatherInfo info = null;
        switch (type) {
            case KEY_CODE_DRESSING:
                info = new DressingInfo();
                break;
            case KEY_CODE_TOUR:
                info = new TourIndexInfo();
                break;
            case KEY_CODE_UMBRELLA:
                info = new UmbrellaInfo();
                break;
            case KEY_CODE_WASH_CAR:
                info = new WashCarIndexInfo();
                break;
            case KEY_CODE_BODY_FEEL:
                info = new BodyFeelInfo();
                break;
            case KEY_CODE_WIND_POWER:
                info = new WindPowerIndexInfo();
                break;
            case KEY_CODE_ULTRAVIOLET_RAY:
                info = new UltravioletRayInfo();
                break;
            case KEY_CODE_HUMIDITY:
                info = new HumidityIndexInfo();
                break;
        }

        return info;
    }

}
