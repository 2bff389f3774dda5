/*
 * Replaces and loads all stored weather for one city across the city, live, AQI, index and
 * forecast tables. saveCityWeather first removes the city's old rows, then opens one writable
 * database. It writes the city row, the live and AQI data of day 1, and then the life indexes and
 * forecasts of every day from the group's iterator. Save, delete and load are static synchronized
 * on the same class, so none of them can start while another is running. Each deleteRows call
 * opens and closes its own database.
 */
package com.weather.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.weather.model.AQIInfo;
import com.weather.model.ForecastInfo;
import com.weather.source.ForecastData;
import com.weather.source.ForecastDataGroup;
import com.weather.source.ForecastIterator;
import com.weather.source.Logger;

import java.util.ArrayList;

public final class CityWeatherStore {

    private static final String tag = "WeatherDBUtils";

    private static void saveAqi(SQLiteDatabase db, ForecastData forecast) {
        ContentValues values = new ContentValues();
        AQIInfo aqi = forecast.getAqiInfo();
        AqiTable.insert(db, aqi, values);
        values.clear();
    }

    private static void saveCity(SQLiteDatabase db, ForecastDataGroup city) {
        ContentValues values = new ContentValues();
        AddedCityTable.insert(db, city, values);
    }

    /**
     * No transaction wraps these writes. An exception stops the remaining saves but keeps rows
     * already inserted, and it is only logged.
     */
    public static synchronized void saveCityWeather(ForecastDataGroup city) {
        if (city == null) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            // Deleting first is needed because city_name_id is the city table's primary key, so a
            // repeat insert would fail. This runs before db is opened, since each deleteRows
            // closes the database it opened.
            deleteCityData(city.getCityName());
            db = WeatherDbHelper.getInstance().getWritableDatabase();
            saveCity(db, city);
            // A null day-1 forecast throws here and is caught, so nothing after the city row is
            // saved.
            ForecastData todayForecast = city.getWeatherForDay(1);
            saveLive(db, todayForecast);
            saveAqi(db, city.getWeatherForDay(1));
            ForecastIterator iterator = city.toBuilder();
            while (iterator.hasNext()) {
                ForecastData forecast = iterator.next();
                if (forecast != null) {
                    saveIndexes(db, forecast);
                    saveForecast(db, forecast);
                }
            }

        } catch (Exception e) {
            Logger.logDebug(tag, "save error", e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public static synchronized void deleteCityData(String city) {
        // Only the empty string is skipped. The name is translated once and used for all five
        // tables, which matches how the insert paths key their rows.
        if (!"".equals(city)) {
            String[] args = {
                TranslatorManager.getInstance().toChineseName(city)
            };
            deleteRows(AddedCityTable.tableName, AddedCityTable.cityNameId + "=?", args);
            deleteRows(WeatherIndexTable.tableName, WeatherIndexTable.cityNameId + "=?", args);
            deleteRows("weather_live", "city_name_id=?", args);
            deleteRows("weather_forecast", "city_name_id=?", args);
            deleteRows(AqiTable.tableName, AqiTable.cityNameId + "=?", args);
        }
    }

    /**
     * Exceptions are swallowed, and delete runs only when the query finds at least one matching
     * row.
     */
    private static void deleteRows(String table, String where, String[] args) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = WeatherDbHelper.getInstance().getWritableDatabase();
            cursor = db.query(table, null, where, args, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    db.delete(table, where, args);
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
     * Because this is synchronized on the same class, it waits for any running saveCityWeather or
     * deleteCityData.
     */
    public static synchronized ForecastDataGroup getCityWeather(String city) {
        return WeatherAssembler.loadWeather(city);
    }

    private static void saveLive(SQLiteDatabase db, ForecastData forecast) {
        ContentValues values = new ContentValues();
        LiveWeatherTable.insertLive(db, forecast.getLiveData(), values);
        values.clear();
    }

    private static void saveForecast(SQLiteDatabase db, ForecastData forecast) {
        ContentValues values = new ContentValues();
        ArrayList<ForecastInfo> forecasts = forecast.getForecastInfos();
        for (ForecastInfo info : forecasts) {
            ForecastTable.insertForecast(db, info, values);
        }
        values.clear();
    }

    /**
     * One ContentValues passes through all eight inserts. Each insert clears it first, and insert
     * skips null infos.
     */
    private static void saveIndexes(SQLiteDatabase db, ForecastData forecast) {
        ContentValues values = new ContentValues();
        WeatherIndexTable.insert(db, forecast.getBodyFeelInfo(), values);
        WeatherIndexTable.insert(db, forecast.getDressingInfo(), values);
        WeatherIndexTable.insert(db, forecast.getTourIndexInfo(), values);
        WeatherIndexTable.insert(db, forecast.getUltravioletRayInfo(), values);
        WeatherIndexTable.insert(db, forecast.getUmbrellaInfo(), values);
        WeatherIndexTable.insert(db, forecast.getHumidityIndexInfo(), values);
        WeatherIndexTable.insert(db, forecast.getWashCarIndexInfo(), values);
        WeatherIndexTable.insert(db, forecast.getWindPowerIndexInfo(), values);
        values.clear();
    }
}
