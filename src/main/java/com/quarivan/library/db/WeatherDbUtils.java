/*
 * Static, class-synchronized entry points that save and load weather rows through the
 * WeatherDbHelper singleton, so WeatherDbHelper.init must have run first. saveWeatherData replaces
 * a city's data in one transaction. It first deletes the city's rows from six tables, then writes
 * the city row, then the live, AQI and hourly data taken from day slot 1, then the index and
 * forecast rows of every non-null day. deleteCityData clears the same six tables, but each table
 * through its own connection. City info rows go through CityInfoTable, and loading is delegated to
 * WeatherDataLoader.
 */
package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.DayDataIterator;
import com.quarivan.library.data.HourlyList;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.CityInfo;
import com.quarivan.library.info.ForecastEntry;
import com.quarivan.library.info.HourlyInfo;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;

import java.util.ArrayList;

/**
 * Utilities for saving weather data into weather database and loading weather data from weather
 * database.
 */
public final class WeatherDbUtils {

    /**
     * The tag is used when logging save failures.
     */
    private static final String TAG = "WeatherDBUtils";

    /**
     * A fresh ContentValues is handed to the table insert, which fills it; clearing it afterward
     * leaves no values behind.
     */
    private static void saveDailyAqi(SQLiteDatabase db, DailyForecast forecast) {
        ContentValues contentValues = new ContentValues();
        TableAqiData.insertAqi(db, forecast.getAqiInfo(), contentValues);
        contentValues.clear();
    }

    private static void saveCityWeather(SQLiteDatabase db, WeatherData data) {
        ContentValues contentValues = new ContentValues();
        TableAddedCities.insertCity(db, data, contentValues);
    }

    /**
     * A null list writes nothing; otherwise entries are inserted in the order getSortedInfos
     * returns them.
     */
    private static void saveHourly(SQLiteDatabase db, HourlyList hourlyList) {
        if (hourlyList != null) {
            ArrayList<HourlyInfo> hourlyInfos = hourlyList.getSortedInfos();
            ContentValues contentValues = new ContentValues();
            for (HourlyInfo info : hourlyInfos) {
                Table24Hours.insert24Hours(db, info, contentValues);
            }
            contentValues.clear();
        }
    }

    /**
     * Any exception during the save is logged; the caller is not notified.
     */
    public static synchronized void saveCityInfo(CityInfo cityInfo) {
        // Any exception is caught and logged, including the NullPointerException thrown when the
        // helper was never initialised.
        if (cityInfo != null) {
            try {
                SQLiteDatabase db = WeatherDbHelper.getInstance().getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                CityInfoTable.saveCityInfo(db, cityInfo, contentValues);
            } catch (Exception e) {
                Log.e(TAG, "saveCityInfo failed", e);
            }
        }
    }

    /**
     * Same as the overload above, except that the key and value are passed through to
     * CityInfoTable.
     */
    public static synchronized void saveCityInfo(CityInfo cityInfo, String key, String value) {
        if (cityInfo != null) {
            try {
                SQLiteDatabase db = WeatherDbHelper.getInstance().getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                CityInfoTable.saveCityInfo(db, cityInfo, contentValues, key, value);
            } catch (Exception e) {
                Log.e(TAG, "saveCityInfo failed", e);
            }
        }
    }

    /**
     * Delete data from database
     *
     * @param tableName table name
     * @param where     where clause
     * @param whereArgs where clause argument
     */
    private static void deleteRows(String tableName, String where, String[] whereArgs) {
        // Opens a writable connection and queries the matching rows. delete then runs once for
        // each row found; the first call already removes every match, so later calls affect no
        // rows. Exceptions are ignored, and both cursor and connection are closed in finally.
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = WeatherDbHelper.getInstance().getWritableDatabase();
            cursor = db.query(tableName, null, where, whereArgs, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    db.delete(tableName, where, whereArgs);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Runs on the caller's connection, so it is part of the saveWeatherData transaction. An empty
     * name deletes nothing, and the name is translated first, as in deleteCityData.
     */
    private static void deleteCityRows(SQLiteDatabase db, String city) {
        if (!"".equals(city)) {
            city = LocalizedNameManager.getInstance().translateSavedCityName(city);
            String[] tables = {"city", "weather_index", "weather_live", "weather_forecast",
                    "weather_aqi", "weather_24hours"};
            for (String table : tables) {
                db.delete(table, "city_name_id=?", new String[]{city});
            }
        }
    }

    private static void saveLive(SQLiteDatabase db, DailyForecast forecast) {
        ContentValues contentValues = new ContentValues();
        LiveTable.saveLive(db, forecast.getLiveData(), contentValues);
        contentValues.clear();
    }

    /**
     * Each deleteRows call opens and closes its own connection. The six deletions therefore commit
     * separately, and a failure in one does not stop the rest.
     */
    public static synchronized void deleteCityData(String city) {
        if (!"".equals(city)) {
            // Rows are stored under the translated city name.
            city = LocalizedNameManager.getInstance().translateSavedCityName(city);
            deleteRows("city", "city_name_id=?",
                    new String[]{
                            city
                    });
            deleteRows("weather_index", "city_name_id=?", new String[]{
                    city
            });
            deleteRows("weather_live", "city_name_id=?", new String[]{
                    city
            });
            deleteRows("weather_forecast", "city_name_id=?", new String[]{
                    city
            });
            deleteRows("weather_aqi", "city_name_id=?", new String[]{
                    city
            });
            deleteRows("weather_24hours", "city_name_id=?", new String[]{
                    city
            });
        }
    }

    /**
     * Because this is synchronized on the class, a load never overlaps a save or delete made
     * through these methods.
     */
    public static synchronized WeatherData loadWeatherData(String city) {
        return WeatherDataLoader.getWeatherData(city);
    }

    /**
     * Every forecast entry of the day is inserted through one reused ContentValues.
     */
    private static void saveForecasts(SQLiteDatabase db, DailyForecast forecast) {
        ArrayList<ForecastEntry> forecasts = forecast.getForecastInfos();
        ContentValues contentValues = new ContentValues();
        for (ForecastEntry info : forecasts) {
            TableForecast.insertForecast(db, info, contentValues);
        }
        contentValues.clear();
    }

    /**
     * Replaces a city's stored weather: old rows are removed first, then the new ones are written.
     * Both steps run in one transaction; any exception rolls it back and is logged, so the
     * previous data of the city is kept.
     */
    public static synchronized void saveWeatherData(WeatherData data) {
        // Null data is ignored without logging.
        if (data != null) {
            SQLiteDatabase db = null;
            try {
                db = WeatherDbHelper.getInstance().getWritableDatabase();
                // The old rows must be deleted inside the same transaction as the inserts;
                // otherwise a failed save would leave the city with no data.
                db.beginTransaction();

                // Delete old data of the city.
                deleteCityRows(db, data.getCity());

                saveCityWeather(db, data);
                // Live, AQI and hourly data are read only from slot 1, the current day. A null
                // slot 1 throws and is logged.
                saveLive(db, data.getDayWeather(1));
                saveDailyAqi(db, data.getDayWeather(1));
                saveHourly(db, data.getDayWeather(1).getTwentyFourInfo());

                // Index and forecast rows are saved for every day slot, while null slots are
                // skipped.
                DayDataIterator iterator = data.iterator();
                while (iterator.hasNext()) {
                    DailyForecast forecast = iterator.next();
                    if (forecast != null) {
                        saveIndexes(db, forecast);
                        saveForecasts(db, forecast);
                    }
                }
                // This is reached only if every step above succeeded; otherwise endTransaction
                // rolls back the deletions and inserts.
                db.setTransactionSuccessful();

            } catch (Exception e) {
                Log.e(TAG, "saveWeatherData failed", e);
            } finally {
                if (db != null) {
                    // The check is needed because beginTransaction may not have run when an
                    // exception came before or during it.
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    // The connection is closed after every save; the next call reopens it through
                    // the helper.
                    db.close();
                }
            }
        }
    }

    /**
     * Saves index slots 0 to 10, which is eleven entries, the same number of index types
     * WeatherDataLoader attaches.
     */
    private static void saveIndexes(SQLiteDatabase db, DailyForecast forecast) {
        ContentValues contentValues = new ContentValues();
        IndexTable.saveIndex(db, forecast.getInfoByIndex(0), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(1), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(2), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(3), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(4), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(5), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(6), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(7), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(8), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(9), contentValues);
        IndexTable.saveIndex(db, forecast.getInfoByIndex(10), contentValues);
        contentValues.clear();
    }

    /**
     * Returns null when nothing is found or when any exception occurs; the exception is discarded
     * without logging.
     */
    public static synchronized CityInfo loadCityInfo(String identity, String cityId) {
        CityInfo cityInfo = null;
        try {
            SQLiteDatabase db = WeatherDbHelper.getInstance().getWritableDatabase();
            cityInfo = CityInfoTable.queryCityInfo(db, identity, cityId);
        } catch (Exception e) {
        }
        return cityInfo;
    }

    /**
     * columnAlias is placed into the where clause as the column, while columnName is bound as the
     * value. The table name is used exactly as written.
     */
    public static synchronized void deleteAdvertisement(String columnAlias, String columnName) {
        String[] whereArgs = new String[]{columnName};
        deleteRows("adverstisement", columnAlias + "=?",
                whereArgs);
    }
}
