/*
 * Serves three provider queries: two variants of a weather row in the WeatherDetailColumns layout,
 * summary and detail, plus a lockscreen settings row. queryCursor reads the main city key from the
 * settings, takes entry 1 of getDayWeather from ForecastDataManager's data, and passes it to
 * buildSummaryRow or buildDetailRow. If the data or the entry is missing, it builds a placeholder
 * row through buildFallbackCursor, and if no main city is set it returns null. The summary variant
 * takes its unit, language code and advice texts from LanguageUtils, while the detail variant
 * fixes them. Every weather row builder must give nineteen values in WeatherDetailColumns order,
 * since MatrixCursor.addRow rejects a row of another length.
 */
package com.obtatec.quarivan.db_provider;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.DynamicDataManager;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.data.WeatherTextFormatter;
import com.quarivan.library.info.AqiInfo;
import com.quarivan.library.info.DailyIndexInfo;
import com.quarivan.library.info.TemperatureInfo;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.desktopwidget.AccessingCityState;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.quarivan.framework.utils.LanguageUtils.LanguageType;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;

class WeatherCursorBuilder {

    private WeatherCursorBuilder() {
    }

    public static Cursor queryWeather() {
        return queryCursor(false);
    }

    /**
     * Always one row; the two boolean settings become the strings "1" or "0", not ints.
     */
    public static Cursor queryLockscreen() {
        MatrixCursor weatherCursor = new MatrixCursor(LockscreenColumns.getColumns());
        Object[] row = buildLockscreenRow();
        weatherCursor.addRow(row);
        return weatherCursor;
    }

    public static Cursor queryWeatherDetail() {
        return queryCursor(true);
    }

    /**
     * Values reach the LockscreenColumns columns by position only: the audio flag, the open flag,
     * then the temperature unit read from the nested settings object.
     */
    private static Object[] buildLockscreenRow() {
        WeatherPrefStorage weatherPrefStorage = AppDataHolder.getInstance().getSettings();
        return new Object[]{weatherPrefStorage.isKeyLockAudio() ? "1" : "0",
                weatherPrefStorage.isKeyLockSupport() ? "1" : "0",
                weatherPrefStorage.getSettings().getTemperatureUnit()};
    }

    /**
     * needDetail chooses the builder both for found data and for the placeholder; unlike
     * CurrentWeatherCursor, this method has no WeatherDatabase fallback.
     */
    private static Cursor queryCursor(boolean needDetail) {
        String selection = AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity();
        Cursor queryWeatherCursor = null;
        // With no main city the caller gets a null cursor, not an empty one, and must check for
        // it.
        if (StringUtils.isNull(selection)) {
            return queryWeatherCursor;
        }

        WeatherData forecast = ForecastDataManager.getInstance().findForecast(selection);
        // Missing data and a missing entry 1 lead to the same placeholder row.
        if (forecast == null) {
            queryWeatherCursor = buildFallbackCursor(needDetail, selection);
            return queryWeatherCursor;
        }
        DailyForecast newforecast = forecast.getDayWeather(1);
        if (newforecast == null) {
            queryWeatherCursor = buildFallbackCursor(needDetail, selection);
            return queryWeatherCursor;
        }
        // Both variants share the nineteen WeatherDetailColumns columns; only the values put in
        // them differ.
        MatrixCursor weatherCursor = new MatrixCursor(WeatherDetailColumns.getColumns());
        queryWeatherCursor = weatherCursor;
        if (needDetail) {
            weatherCursor.addRow(buildDetailRow(newforecast));
        } else {
            weatherCursor.addRow(buildSummaryRow(newforecast));
        }
        return queryWeatherCursor;
    }

    /**
     * Detail mode uses buildUnknownRow (translated city name, fixed "zh" and a fixed unit symbol),
     * while summary mode uses buildNoDataRow (the raw settings key, with unit and language code
     * chosen by language).
     */
    private static Cursor buildFallbackCursor(boolean needDetail, String selection) {
        final MatrixCursor cursor = new MatrixCursor(WeatherDetailColumns.getColumns());
        if (needDetail) {
            cursor.addRow(buildUnknownRow(selection));
        } else {
            cursor.addRow(buildNoDataRow(selection));
        }
        return cursor;
    }

    /**
     * Every language-dependent slot repeats the CN_ZH test. For CN_ZH the row gets one unit symbol
     * and "zh", and the warning, wind advice, wind level and umbrella advice slots are filled. For
     * any other language those four slots are "", and the unit and code switch to the other symbol
     * and "en". A null info object gives null in text slots but 0 in the two state-code slots, so
     * the int columns never hold null. The last two values are 1/0 flags.
     */
    private static Object[] buildSummaryRow(DailyForecast forecast) {
        DailyIndexInfo indexInfo = forecast.getDailyIndexInfo();
        TemperatureInfo temperatureInfo = forecast.getHourlyIndexInfo();
        AqiInfo airqualitybean = forecast.getAqiInfo();
        return new Object[]{forecast.getCity(), forecast.getDate(),
                indexInfo != null ? indexInfo.getCondition() : null,
                temperatureInfo != null ? temperatureInfo.getTemperatureValue() : null,
                indexInfo != null ? indexInfo.getCurrentState() : null,
                temperatureInfo != null ? temperatureInfo.getLiveTemperatureValue() : null,
                LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? "\u2103" : "\u2109",
                airqualitybean != null ? airqualitybean.getPm25Val() : null,
                LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? "zh" : "en",
                forecast.getUpdateTime(), AccessingCityState.getAccessingCity(),
                indexInfo != null ? indexInfo.getCurrentStateCodeByName() : 0,
                indexInfo != null ? indexInfo.getCurrentStateCode() : 0,
                LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? forecast.getPreWarningInfo() != null ? forecast.getPreWarningInfo().getWarningMsg() : "" : "",
                LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? forecast.getWindPowerIndexInfo() != null ? localizeDescription(forecast) : "" : "",
                LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? forecast.getWindPowerIndexInfo() != null ? forecast.getWindPowerIndexInfo().getLevel() : "" : "",
                LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? forecast.getUmbrellaInfo() != null ? DynamicDataManager.getInstance().getShortAdvise(forecast.getUmbrellaInfo().getId()) : "" : "",
                AppDataHolder.getInstance().getSettings().isLocationCity(forecast.getCity()) ? 1 : 0,
                WidgetUtils.isTimeExpired(forecast.getUpdateTime()) ? 1 : 0,  //0:代表未过期,1:代表过期

        };
    }


    /**
     * Placeholder for detail mode: a fixed escaped text fills the FORECAST_TEMPERATURE and
     * LIVE_TEMPERATURE positions, the two state ints and the two flags are 0, and everything but
     * the city, unit and language is null.
     */
    private static Object[] buildUnknownRow(String selection) {
        return new Object[]{LocalizedNameManager.getInstance().translateSavedCityName(selection),
                null, null, "\u672a\u77e5", null,
                "\u672a\u77e5",
                "\u2103",
                null, "zh", null, null, 0, 0, null, null, null, null, 0, 0};
    }

    /**
     * Same shape as buildUnknownRow, but the city is the raw settings key, the text comes from
     * WeatherTextFormatter.getUnknownText(), and unit and language follow the CN_ZH test as in
     * buildSummaryRow.
     */
    private static Object[] buildNoDataRow(String selection) {
        return new Object[]{selection,
                null, null, WeatherTextFormatter.getUnknownText(), null,
                WeatherTextFormatter.getUnknownText(),
                LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? "\u2103" : "\u2109",
                null, LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? "zh" : "en",
                null, null, 0, 0, null, null, null, null, 0, 0};
    }

    /**
     * Fills the same nineteen slots as buildSummaryRow, but with the translated city name, other
     * getters for the states and temperatures, and a fixed unit and "zh" whatever the language.
     * The advice slots are filled without a language test, and the wind advice is the plain short
     * advise text rather than the output of localizeDescription.
     */
    private static Object[] buildDetailRow(DailyForecast forecast) {
        DailyIndexInfo indexInfo = forecast.getDailyIndexInfo();
        TemperatureInfo temperatureInfo = forecast.getHourlyIndexInfo();
        AqiInfo airqualitybean = forecast.getAqiInfo();
        return new Object[]{LocalizedNameManager.getInstance().translateSavedCityName(forecast.getCity()), forecast.getDate(),
                indexInfo != null ? indexInfo.getConditionRawState() : null,
                temperatureInfo != null ? temperatureInfo.getDisplayTemperatureValue() : null,
                indexInfo != null ? indexInfo.getCurrentStateDescription() : null,
                temperatureInfo != null ? temperatureInfo.getLiveTemperatureValueAlt() : null,
                "\u2103",
                airqualitybean != null ? airqualitybean.getPm25Val() : null,
                "zh",
                forecast.getUpdateTime(), AccessingCityState.getAccessingCity(),
                indexInfo != null ? indexInfo.getCurrentStateCodeByName() : 0,
                indexInfo != null ? indexInfo.getCurrentStateCode() : 0,
                forecast.getPreWarningInfo() != null ? forecast.getPreWarningInfo().getWarningMsg() : "",
                forecast.getWindPowerIndexInfo() != null ? DynamicDataManager.getInstance().getShortAdvise(forecast.getWindPowerIndexInfo().getId()) : "",
                forecast.getWindPowerIndexInfo() != null ? forecast.getWindPowerIndexInfo().getLevel() : "",
                forecast.getUmbrellaInfo() != null ? DynamicDataManager.getInstance().getShortAdvise(forecast.getUmbrellaInfo().getId()) : "",
                AppDataHolder.getInstance().getSettings().isLocationCity(forecast.getCity()) ? 1 : 0,
                WidgetUtils.isTimeExpired(forecast.getUpdateTime()) ? 1 : 0,//0:代表未过期,1:代表过期
        };
    }

    // Replaces the wind direction and wind level tags in the wind power advice with the day's wind
    private static String localizeDescription(DailyForecast forecast) {
        // Callers must first check that getWindPowerIndexInfo() is non-null, as buildSummaryRow
        // does; getDayNightInfo() is dereferenced with no null test, so it must be present
        // whenever wind power info is.
        String disStr = DynamicDataManager.getInstance().getShortAdvise(forecast.getWindPowerIndexInfo().getId());
        // Both tags come from string resources, so the text that gets replaced depends on the
        // current locale's resources. String.replace swaps every occurrence: if the advice holds
        // each tag once, both are replaced by the day's wind direction and level, and a tag that
        // is absent leaves the text unchanged.
        String mTag = AppComponents.appContext.getString(R.string.live_temperature_tag);
        String nTag = AppComponents.appContext.getString(R.string.live_weather_tag);

        return disStr.replace(mTag, forecast.getDayNightInfo().getWindDirection()).replace(nTag, forecast.getDayNightInfo().getWindLevel());
    }

}
