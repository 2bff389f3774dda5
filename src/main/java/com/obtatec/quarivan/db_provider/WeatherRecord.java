/*
 * Holds one row of weather data read from a Cursor: city, live and forecast state and temperature,
 * PM2.5, update date, language and accessing city. Instances are made only through fromCursor. It
 * reads the current row once, splits the city string into a name and a code, and may blank PM2.5,
 * after which the getters return those stored values. A static language value shared by every
 * instance tracks the last language seen and resets WeatherTypeMatcher when a row arrives in a
 * different language.
 */
package com.obtatec.quarivan.db_provider;

import android.database.Cursor;

import com.quarivan.library.data.WeatherTypeMatcher;
import com.obtatec.quarivan.framework.utils.LanguageUtils;

public class WeatherRecord {

    private String city;
    private String date;
    private String liveState;
    private String forecastState;
    private String liveTemperature;
    private String forecastTemperature;
    private String pm25Value;
    private String updateDate;
    private String accessingCity;

    private String cityCode;
    private String cityName;
    private String temperatureUnit;

    private String lang;
    /**
     * Shared by all records and starts as zh. It changes only when a row's language differs from
     * it, so WeatherTypeMatcher is reset once per language switch rather than once per row.
     */
    private static volatile String currentLanguage = "zh";

    private int forecastStateInt;
    private int liveStateInt;

    private WeatherRecord(Cursor cursor) {
        readFromCursor(cursor);
    }

    public static WeatherRecord fromCursor(Cursor cursor) {
        // A null cursor gives null. Otherwise the cursor must already sit on a row, because every
        // value is read from its current position.
        return cursor == null ? null : new WeatherRecord(cursor);
    }

    private void readFromCursor(Cursor cursor) {
        int cityIndex = cursor.getColumnIndex("city");
        int dateIndex = cursor.getColumnIndex("date");
        int forecastStateIndex = cursor.getColumnIndex("forecast_state");
        int forecastTemperatureIndex = cursor.getColumnIndex("forecast_temperature");
        int liveStateIndex = cursor.getColumnIndex("live_state");
        int liveTemperatureIndex = cursor.getColumnIndex("live_temperature");
        int pm25ValueIndex = cursor.getColumnIndex("pm_25_value");
        int temperatureUnitIndex = cursor.getColumnIndex("temperature_unit");
        int langIndex = cursor.getColumnIndex("language");
        int updateDateInex = cursor.getColumnIndex("update_date");
        int accessingCityIndex = cursor.getColumnIndex("accessing_city");
        int liveStateIntIndex = cursor.getColumnIndex("live_state_int");
        int forecastStateIntIndex = cursor.getColumnIndex("forecast_state_int");

        city = cursor.getString(cityIndex);
        date = cursor.getString(dateIndex);
        forecastState = cursor.getString(forecastStateIndex);
        forecastTemperature = cursor.getString(forecastTemperatureIndex);
        liveState = cursor.getString(liveStateIndex);
        liveTemperature = cursor.getString(liveTemperatureIndex);
        pm25Value = cursor.getString(pm25ValueIndex);
        temperatureUnit = cursor.getString(temperatureUnitIndex);
        lang = cursor.getString(langIndex);
        updateDate = cursor.getString(updateDateInex);
        accessingCity = cursor.getString(accessingCityIndex);
        forecastStateInt = cursor.getInt(forecastStateIntIndex);
        liveStateInt = cursor.getInt(liveStateIntIndex);

        // the format of city is : "cityName-cityCode"
        String[] cityInfo = city.split("-");
        cityName = cityInfo[0];
        cityCode = cityInfo[1];

        // lang is dereferenced here, so the language column must not be null.
        if (!lang.equals(currentLanguage)) {
            currentLanguage = lang;
            WeatherTypeMatcher.getInstance().reset();
        }
        // Hidden PM2.5 becomes an empty string rather than null, so getPm25Value still returns
        // text.
        if (LanguageUtils.shouldHidePm25()) {
            pm25Value = "";
        }
    }

    public boolean isChinese() {
        return "zh".equals(lang);
    }

    public String getForecastState() {
        return forecastState;
    }

    public String getLiveState() {
        return liveState;
    }

    public int getForecastStateInt() {
        return forecastStateInt;
    }

    public int getLiveStateInt() {
        return liveStateInt;
    }

    /**
     * Plain string concatenation, so a null temperature or a null unit shows up as the text null.
     */
    public String getLiveTemperatureText() {
        return liveTemperature + temperatureUnit;
    }

    /**
     * Parses the raw temperature, so -3 gives -3. A null or non-numeric value falls back to 0,
     * which cannot be told apart from a real 0.
     */
    public int getLiveTemperatureValue() {
        int temperature = 0;
        try {
            temperature = Integer.parseInt(liveTemperature);
        } catch (Exception e) {
        }
        return temperature;
    }

    public String getForecastTemperatureText() {
        return forecastTemperature + temperatureUnit;
    }

    public String getPm25Value() {
        return pm25Value;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Compares the full name-code string, not only the name, with accessing_city. A null city
     * gives false.
     */
    public boolean isAccessingCity() {
        if (city != null) {
            return city.equals(accessingCity);
        }
        return false;
    }

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAccessingCity() {
        return accessingCity;
    }

}
