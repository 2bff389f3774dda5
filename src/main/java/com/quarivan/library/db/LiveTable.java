package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.bean.PreWarningInfo;
import com.quarivan.library.data.DataUtils;
import com.quarivan.library.info.CurrentConditions;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;

import java.util.HashMap;

/**
 * The live weather table ("weather_live"): a city's live observation with its warning, if any.
 */
class LiveTable extends TableBase {

    public static final String TABLE_NAME = "weather_live";
    public static final String CITY_NAME_ID = "city_name_id";
    public static final String DATE = "date";
    public static final String WIND_POWER = "wind_power";
    public static final String WIND_DIRECTION = "wind_direction";
    public static final String TEMPERATURE = "temperature";
    public static final String WEATHER_STATE = "weather_state";
    public static final String HUMIDITY = "humidity";
    public static final String WARNING_TITLE = "warning_title";
    public static final String WARNING_UPDATE_TIME = "warning_update_ime";
    public static final String WARNING_DATE = "warning_date";
    public static final String WARNING_LEVEL = "warning_level";
    public static final String WARNING_SORT = "warning_sort";
    public static final String WARNING_MSG = "warning_msg";

    private static final LiveTable INSTANCE = new LiveTable();

    public static LiveTable getInstance() {
        return INSTANCE;
    }

    /**
     * A null observation is skipped; a failed insert is ignored.
     */
    static void saveLive(SQLiteDatabase db, CurrentConditions live, ContentValues values) {
        if (live == null) {
            return;
        }
        try {
            values.clear();
            values.put(CITY_NAME_ID, LocalizedNameManager.getInstance().translateSavedCityName(live.getCity()));
            values.put(DATE, live.getDate());
            values.put(WIND_POWER, live.getWindPower());
            values.put(WIND_DIRECTION, live.getWindDirection());
            values.put(TEMPERATURE, live.getTemperature());
            values.put(WEATHER_STATE, live.getWeatherStateRaw());
            values.put(HUMIDITY, live.getHumidity());
            PreWarningInfo warning = live.getPreWarning();
            if (warning != null) {
                values.put(WARNING_TITLE, warning.getWarningTitle());
                values.put(WARNING_UPDATE_TIME, warning.getWarningUpdateTime());
                values.put(WARNING_DATE, warning.getWarningDate());
                values.put(WARNING_LEVEL, warning.getWarningLevel());
                values.put(WARNING_SORT, warning.getWarningSort());
                values.put(WARNING_MSG, warning.getWarningMsg());
            }
            db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * The city's live observation; null for a null city, no row or a failed read.
     */
    static CurrentConditions queryByCityName(SQLiteDatabase db, String city) {
        if (city == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, CITY_NAME_ID + "=?",
                    new String[]{LocalizedNameManager.getInstance().translateSavedCityName(city)},
                    null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            CurrentConditions live = new CurrentConditions();
            live.setCity(city);
            live.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
            live.setHumidity(cursor.getString(cursor.getColumnIndex(HUMIDITY)));
            live.setTemperature(cursor.getString(cursor.getColumnIndex(TEMPERATURE)));
            live.setWeatherState(cursor.getString(cursor.getColumnIndex(WEATHER_STATE)));
            live.setWindDirection(cursor.getString(cursor.getColumnIndex(WIND_DIRECTION)));
            live.setWindPower(cursor.getString(cursor.getColumnIndex(WIND_POWER)));
            String message = cursor.getString(cursor.getColumnIndex(WARNING_MSG));
            if (!DataUtils.isEmpty(message)) {
                com.quarivan.library.info.PreWarningInfo warning = new com.quarivan.library.info.PreWarningInfo();
                warning.setWarningTitle(cursor.getString(cursor.getColumnIndex(WARNING_TITLE)));
                warning.setWarningUpdateTime(cursor.getString(cursor.getColumnIndex(WARNING_UPDATE_TIME)));
                warning.setWarningDate(cursor.getString(cursor.getColumnIndex(WARNING_DATE)));
                warning.setWarningLevel(cursor.getInt(cursor.getColumnIndex(WARNING_LEVEL)));
                warning.setWarningSort(cursor.getString(cursor.getColumnIndex(WARNING_SORT)));
                warning.setWarningMsg(message);
                live.setPreWarning(warning);
            }
            return live;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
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
        map.put(CITY_NAME_ID, "TEXT");
        map.put(DATE, "TEXT");
        map.put(WIND_POWER, "TEXT");
        map.put(WIND_DIRECTION, "TEXT");
        map.put(TEMPERATURE, "TEXT");
        map.put(WEATHER_STATE, "TEXT");
        map.put(HUMIDITY, "TEXT");
        map.put(WARNING_TITLE, "TEXT");
        map.put(WARNING_UPDATE_TIME, "TEXT");
        map.put(WARNING_DATE, "TEXT");
        map.put(WARNING_LEVEL, "INTEGER");
        map.put(WARNING_SORT, "TEXT");
        map.put(WARNING_MSG, "TEXT");
        for (int i = 1; i <= 14; i++) {
            map.put("data" + i, "TEXT");
        }
        return map;
    }
}
