package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.info.CityInfo;

import java.util.HashMap;

/**
 * The city info table: one record per city identity and id.
 */
class CityInfoTable extends TableBase {

    public static final String TABLE_NAME = "city_info";
    public static final String IDENTITY = "identity";
    public static final String CITY_ID = "city_id";
    public static final String DATA0 = "data0";

    private static final CityInfoTable INSTANCE = new CityInfoTable();

    public static CityInfoTable getInstance() {
        return INSTANCE;
    }

    static void saveCityInfo(SQLiteDatabase db, CityInfo cityInfo, ContentValues values) {
        saveCityInfo(db, cityInfo, values, IDENTITY, cityInfo.getIdentity());
    }

    /**
     * Updates the rows whose column key holds value, or inserts one when none does.
     */
    static void saveCityInfo(SQLiteDatabase db, CityInfo cityInfo, ContentValues values, String key,
                             String value) {
        values.clear();
        values.put(IDENTITY, cityInfo.getIdentity());
        values.put(CITY_ID, cityInfo.getCityId());
        values.put(DATA0, cityInfo.getData());
        if (db.update(TABLE_NAME, values, key + "=?", new String[]{value}) <= 0) {
            db.insert(TABLE_NAME, null, values);
        }
    }

    static CityInfo queryCityInfo(SQLiteDatabase db, String identity, String cityId) {
        Cursor cursor = db.query(TABLE_NAME, null, IDENTITY + "=? AND " + CITY_ID + "=?",
                new String[]{identity, cityId}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                CityInfo info = new CityInfo();
                info.setIdentity(identity);
                info.setCityId(cityId);
                info.setData(cursor.getString(cursor.getColumnIndex(DATA0)));
                return info;
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public HashMap<String, String> getFields() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put(IDENTITY, "TEXT");
        map.put(CITY_ID, "TEXT");
        map.put(DATA0, "TEXT");
        return map;
    }
}
