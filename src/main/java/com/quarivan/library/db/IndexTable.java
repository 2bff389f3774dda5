package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.info.BodyFeelInfo;
import com.quarivan.library.info.ColdInfo;
import com.quarivan.library.info.DressingInfo;
import com.quarivan.library.info.HumidityIndexInfo;
import com.quarivan.library.info.IndexInfo;
import com.quarivan.library.info.SportsInfo;
import com.quarivan.library.info.SunriseInfo;
import com.quarivan.library.info.TourIndexInfo;
import com.quarivan.library.info.UltravioletRayInfo;
import com.quarivan.library.info.UmbrellaInfo;
import com.quarivan.library.info.WashCarIndexInfo;
import com.quarivan.library.info.WindPowerIndexInfo;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The life index table ("weather_index"): one row per index and day of a city. The key code is
 * stored as its ordinal; data1 holds the body feel temperature, data2 and data3 sunrise and
 * sunset.
 */
class IndexTable extends TableBase {

    public static final String TABLE_NAME = "weather_index";
    public static final String KEY_CODE = "keycode";
    public static final String TYPE = "type";
    public static final String DAY = "day";
    public static final String CITY_NAME_ID = "city_name_id";
    public static final String ADVISE_ID = "advise_id";
    public static final String GRADE = "grade";
    public static final String DATA1 = "data1";
    public static final String DATA2 = "data2";
    public static final String DATA3 = "data3";

    private static final IndexTable INSTANCE = new IndexTable();

    public static IndexTable getInstance() {
        return INSTANCE;
    }

    /**
     * A null info is skipped; a failed insert is ignored.
     */
    static void saveIndex(SQLiteDatabase db, IndexInfo info, ContentValues values) {
        if (info == null) {
            return;
        }
        try {
            values.clear();
            values.put(TYPE, info.getType());
            values.put(KEY_CODE, info.getKeyCode().ordinal());
            values.put(CITY_NAME_ID, LocalizedNameManager.getInstance().translateSavedCityName(info.getCity()));
            values.put(DAY, info.getDayIndex());
            values.put(ADVISE_ID, info.getId());
            values.put(GRADE, info.getLevel());
            if (info instanceof BodyFeelInfo) {
                values.put(DATA1, ((BodyFeelInfo) info).getFeelTemperature());
            } else if (info instanceof SunriseInfo) {
                values.put(DATA2, ((SunriseInfo) info).getSunrise());
                values.put(DATA3, ((SunriseInfo) info).getSunset());
            }
            db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * The city's indexes in table order; null for a null city or when a row can't be read.
     */
    static ArrayList<IndexInfo> queryByCityName(SQLiteDatabase db, String city) {
        if (city == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, CITY_NAME_ID + "=?",
                    new String[]{LocalizedNameManager.getInstance().translateSavedCityName(city)},
                    null, null, null);
            ArrayList<IndexInfo> list = new ArrayList<IndexInfo>();
            while (cursor.moveToNext()) {
                TypeKeyCode code = TypeKeyCode.values()[cursor.getInt(cursor.getColumnIndex(KEY_CODE))];
                IndexInfo info = create(code);
                info.setKeyCode(code);
                info.setCity(city);
                info.setDayIndex(cursor.getInt(cursor.getColumnIndex(DAY)));
                info.setEvent(cursor.getString(cursor.getColumnIndex(GRADE)));
                info.setId(cursor.getString(cursor.getColumnIndex(ADVISE_ID)));
                info.setType(cursor.getString(cursor.getColumnIndex(TYPE)));
                if (info instanceof BodyFeelInfo) {
                    ((BodyFeelInfo) info).setFeelTemperature(cursor.getString(cursor.getColumnIndex(DATA1)));
                } else if (info instanceof SunriseInfo) {
                    ((SunriseInfo) info).setSunrise(cursor.getString(cursor.getColumnIndex(DATA2)));
                    ((SunriseInfo) info).setSunset(cursor.getString(cursor.getColumnIndex(DATA3)));
                }
                list.add(info);
            }
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static IndexInfo create(TypeKeyCode code) {
        switch (code) {
            case KEY_CODE_BODY_FEEL:
                return new BodyFeelInfo();
            case KEY_CODE_DRESSING:
                return new DressingInfo();
            case KEY_CODE_HUMIDITY:
                return new HumidityIndexInfo();
            case KEY_CODE_TOUR:
                return new TourIndexInfo();
            case KEY_CODE_ULTRAVIOLET_RAY:
                return new UltravioletRayInfo();
            case KEY_CODE_UMBRELLA:
                return new UmbrellaInfo();
            case KEY_CODE_WASH_CAR:
                return new WashCarIndexInfo();
            case KEY_CODE_WIND_POWER:
                return new WindPowerIndexInfo();
            case KEY_CODE_SUNRISE:
                return new SunriseInfo();
            case KEY_CODE_COLD:
                return new ColdInfo();
            default:
                return new SportsInfo();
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
        map.put(TYPE, "TEXT");
        map.put(KEY_CODE, "TEXT");
        map.put(CITY_NAME_ID, "TEXT");
        map.put(DAY, "INTEGER");
        map.put(ADVISE_ID, "TEXT");
        map.put(GRADE, "TEXT");
        for (int i = 1; i <= 14; i++) {
            map.put("data" + i, "TEXT");
        }
        return map;
    }
}
