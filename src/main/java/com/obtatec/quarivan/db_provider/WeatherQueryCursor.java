/*
 * Builds the cursors behind the language-aware and lockscreen query paths. queryUncaseLanguage and
 * queryCaseLanguage share queryCachedWeather, which looks up the main city's day-1 forecast and
 * fills one row in WeatherColumns order. The boolean picks between two row builders, and between
 * two placeholder rows when the city has no cached data. queryLockscreen instead reads three
 * settings into a LockscreenColumns row. Rows are sized from the column arrays, so a new column
 * needs a new index in every builder.
 */
package com.obtatec.quarivan.db_provider;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.quarivan.library.bean.AqiInfo;
import com.quarivan.library.bean.ConditionInfo;
import com.quarivan.library.bean.TemperatureInfo;
import com.quarivan.library.data.DynamicDataManager;
import com.quarivan.library.data.ForecastData;
import com.quarivan.library.data.ForecastDataGroup;
import com.quarivan.library.data.WeatherText;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.business.desktopwidget.AccessingCityState;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.business.b.ForecastDataManager;
import com.obtatec.quarivan.business.localization.NameTranslator;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;

class WeatherQueryCursor {
    private WeatherQueryCursor() {
    }

    public static Cursor queryUncaseLanguage() {
        return queryCachedWeather(false);
    }

    public static Cursor queryLockscreen() {
        // This path always yields exactly one row and does not touch the forecast cache.
        MatrixCursor cursor = new MatrixCursor(LockscreenColumns.columnNames());
        cursor.addRow(buildLockscreenRow());
        return cursor;
    }

    public static Cursor queryCaseLanguage() {
        return queryCachedWeather(true);
    }

    private static Cursor queryCachedWeather(boolean caseLanguage) {
        String mainCity = AppRuntime.getInstance().getConfigManager().getMainCityProvinceAndCity();
        // Unlike the search-widget cursor, a missing main city gives a null cursor here, not a
        // placeholder row.
        if (StringUtils.isNull(mainCity)) {
            return null;
        }

        ForecastDataGroup data = ForecastDataManager.getInstance().findCity(mainCity);
        if (data == null) {
            // A known city with no cached data still gets a row, so the client can show the city
            // name next to placeholder values.
            return initFakeWeatherCursor(caseLanguage, mainCity);
        }
        ForecastData forecastData = data.getDayWeather(1);
        if (forecastData == null) {
            return initFakeWeatherCursor(caseLanguage, mainCity);
        }

        MatrixCursor result = new MatrixCursor(WeatherColumns.columnNames());
        if (caseLanguage) {
            result.addRow(buildRowCaseLanguage(forecastData));
        } else {
            result.addRow(buildRowUncaseLanguage(forecastData));
        }
        return result;
    }

    private static Cursor initFakeWeatherCursor(boolean caseLanguage, String mainCity) {
        MatrixCursor cursor = new MatrixCursor(WeatherColumns.columnNames());
        if (caseLanguage) {
            cursor.addRow(buildEmptyRowCase(mainCity));
        } else {
            cursor.addRow(buildEmptyRowUncase(mainCity));
        }
        return cursor;
    }

    private static Object[] buildRowUncaseLanguage(ForecastData data) {
        // Sized from columnNames() (19 entries), so indices 0 to 18 are all written; index 7 fills
        // pm_25_value with the AQI description, and 11 and 12 are live_state_int and
        // forecast_state_int.
        Object[] row = new Object[WeatherColumns.columnNames().length];
        ConditionInfo condition = data.getForecastIndex();
        TemperatureInfo trend = data.getForecastTrend();
        AqiInfo aqiInfo = data.getAqiInfo();
        row[0] = data.getCity();
        row[1] = data.getDate();
        row[2] = condition != null ? condition.getCondition() : null;
        row[3] = trend != null ? trend.getTemperatureValue() : null;
        row[4] = condition != null ? condition.getCurrentState() : null;
        row[5] = trend != null ? trend.getTemperatureInt() : null;
        // The same language check sets both unit and language code: under CN_ZH the row carries
        // "℃" and "zh", and otherwise "℉" and "en".
        row[6] = LanguageUtils.getLanguageType() == LanguageUtils.LanguageType.CN_ZH ? "℃" : "℉";
        row[7] = aqiInfo != null ? aqiInfo.getLocalizedAqiDescription() : null;
        row[8] = LanguageUtils.getLanguageType() == LanguageUtils.LanguageType.CN_ZH ? "zh" : "en";
        row[9] = data.getUpdateTime();
        row[10] = AccessingCityState.getAccessingCity();
        row[11] = condition != null ? condition.getLiveStateCode() : 0;
        row[12] = condition != null ? condition.getCurrentStateCode() : 0;
        // Under any language other than CN_ZH, columns 13 to 16 (warning, wind advice, wind grade,
        // umbrella advice) are empty strings; under CN_ZH, a missing source object also gives "".
        row[13] = LanguageUtils.getLanguageType() == LanguageUtils.LanguageType.CN_ZH ? data.getPreWarningInfo() != null ? data.getPreWarningInfo().getContent() : "" : "";
        // Here the wind advice goes through localizeDescription, which fills in the forecast's
        // wind values, while the case-language row uses the raw short advice.
        row[14] = LanguageUtils.getLanguageType() == LanguageUtils.LanguageType.CN_ZH ? data.getWindPowerIndexInfo() != null ? localizeDescription(data) : "" : "";
        row[15] = LanguageUtils.getLanguageType() == LanguageUtils.LanguageType.CN_ZH ? data.getWindPowerIndexInfo() != null ? data.getWindPowerIndexInfo().getGrade() : "" : "";
        row[16] = LanguageUtils.getLanguageType() == LanguageUtils.LanguageType.CN_ZH ? data.getUmbrellaInfo() != null ? DynamicDataManager.getInstance().getShortAdvise(data.getUmbrellaInfo().getId()) : "" : "";
        // Both flags are ints: 1 when the city is the current location, or when
        // WidgetUtils.isOutdatedTime reports the update time as outdated, and 0 otherwise.
        row[17] = AppRuntime.getInstance().getConfigManager().isLocatingCity(data.getCity()) ? 1 : 0;
        row[18] = WidgetUtils.isOutdatedTime(data.getUpdateTime()) ? 1 : 0;
        return row;
    }

    private static Object[] buildEmptyRowCase(String mainCity) {
        Object[] row = new Object[WeatherColumns.columnNames().length];
        // The case-language placeholder translates the city name and fixes unit and language to
        // "℃" and "zh"; the other placeholder keeps the raw name and follows the device language.
        row[0] = NameTranslator.getInstance().translateCityName(mainCity);
        row[1] = null;
        row[2] = null;
        // Fixed Chinese text fills both temperature columns; the uncase placeholder uses
        // WeatherText.getDefaultText() instead.
        row[3] = "未知";
        row[4] = null;
        row[5] = "未知";
        row[6] = "℃";
        row[7] = null;
        row[8] = "zh";
        row[9] = null;
        row[10] = null;
        // State codes and the two flags are 0 rather than null, the same values the real builders
        // write when data is absent.
        row[11] = 0;
        row[12] = 0;
        row[13] = null;
        row[14] = null;
        row[15] = null;
        row[16] = null;
        row[17] = 0;
        row[18] = 0;
        return row;
    }

    private static Object[] buildEmptyRowUncase(String mainCity) {
        Object[] row = new Object[WeatherColumns.columnNames().length];
        row[0] = mainCity;
        row[1] = null;
        row[2] = null;
        row[3] = WeatherText.getDefaultText();
        row[4] = null;
        row[5] = WeatherText.getDefaultText();
        row[6] = LanguageUtils.getLanguageType() == LanguageUtils.LanguageType.CN_ZH ? "℃" : "℉";
        row[7] = null;
        row[8] = LanguageUtils.getLanguageType() == LanguageUtils.LanguageType.CN_ZH ? "zh" : "en";
        row[9] = null;
        row[10] = null;
        row[11] = 0;
        row[12] = 0;
        row[13] = null;
        row[14] = null;
        row[15] = null;
        row[16] = null;
        row[17] = 0;
        row[18] = 0;
        return row;
    }

    /**
     * Differs from the uncase row by using the translated city name and the raw and range values,
     * with unit and language always "℃" and "zh" whatever the device language; columns 13 to 16
     * are filled whenever their source object exists.
     */
    private static Object[] buildRowCaseLanguage(ForecastData data) {
        Object[] row = new Object[WeatherColumns.columnNames().length];
        ConditionInfo condition = data.getForecastIndex();
        TemperatureInfo trend = data.getForecastTrend();
        AqiInfo aqiInfo = data.getAqiInfo();
        row[0] = NameTranslator.getInstance().translateCityName(data.getCity());
        row[1] = data.getDate();
        row[2] = condition != null ? condition.getRawCondition() : null;
        row[3] = trend != null ? trend.getRangeTemperatureValue() : null;
        row[4] = condition != null ? condition.getCurrentStateDescription() : null;
        row[5] = trend != null ? trend.getRawTemperatureInt() : null;
        row[6] = "℃";
        row[7] = aqiInfo != null ? aqiInfo.getAqiDescription() : null;
        row[8] = "zh";
        row[9] = data.getUpdateTime();
        row[10] = AccessingCityState.getAccessingCity();
        row[11] = condition != null ? condition.getLiveStateCode() : 0;
        row[12] = condition != null ? condition.getCurrentStateCode() : 0;
        row[13] = data.getPreWarningInfo() != null ? data.getPreWarningInfo().getContent() : "";
        row[14] = data.getWindPowerIndexInfo() != null ? DynamicDataManager.getInstance().getShortAdvise(data.getWindPowerIndexInfo().getId()) : "";
        row[15] = data.getWindPowerIndexInfo() != null ? data.getWindPowerIndexInfo().getGrade() : "";
        row[16] = data.getUmbrellaInfo() != null ? DynamicDataManager.getInstance().getShortAdvise(data.getUmbrellaInfo().getId()) : "";
        row[17] = AppRuntime.getInstance().getConfigManager().isLocatingCity(data.getCity()) ? 1 : 0;
        row[18] = WidgetUtils.isOutdatedTime(data.getUpdateTime()) ? 1 : 0;
        return row;
    }

    private static Object[] buildLockscreenRow() {
        Object[] row = new Object[LockscreenColumns.columnNames().length];
        WeatherPrefStorage storage = AppRuntime.getInstance().getConfigManager();
        // These booleans are written as the strings "1" and "0", not as ints like the flag columns
        // of the weather rows.
        row[0] = storage.isKeyLockAudio() ? "1" : "0";
        row[1] = storage.isKeyLockSupport() ? "1" : "0";
        // The custom background value is passed through exactly as the settings object returns it.
        row[2] = storage.getSettings().getLockscreenCustomBg();
        return row;
    }

    // Substitutes the wind placeholders in the advice text with the forecast's wind values
    private static String localizeDescription(ForecastData data) {
        // Reached only when getWindPowerIndexInfo() is non-null, because the caller checks before
        // calling.
        String description = DynamicDataManager.getInstance().getShortAdvise(data.getWindPowerIndexInfo().getId());
        // These two resource strings are the text searched for; String.replace swaps every
        // occurrence, and advice that contains neither comes back unchanged.
        String windSpeed = AppComponents.appContext.getString(R.string.live_wind_low_speed);
        String windForce = AppComponents.appContext.getString(R.string.live_wind_high_level);
        String content = description.replace(windSpeed, data.getForecastOverview().getWindSpeed());
        content = content.replace(windForce, data.getForecastOverview().getWindLevel());
        return content;
    }
}
