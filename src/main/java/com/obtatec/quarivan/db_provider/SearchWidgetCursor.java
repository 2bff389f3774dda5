/*
 * Builds the single-row cursor served for the new-widget search path. queryWidgetSearch looks up
 * the main city in ForecastDataManager and turns its day-1 ForecastData into a 15-value row in
 * SearchWidgetColumns order. If no city is set, the city is not cached or that day is missing, a
 * placeholder row is added instead, so this cursor is never empty or null.
 */
package com.obtatec.quarivan.db_provider;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.quarivan.library.bean.AqiInfo;
import com.quarivan.library.bean.ConditionInfo;
import com.quarivan.library.bean.TemperatureInfo;
import com.quarivan.library.data.ForecastData;
import com.quarivan.library.data.ForecastDataGroup;
import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.business.b.ForecastDataManager;
import com.obtatec.framework.util.StringUtils;

class SearchWidgetCursor {
    private SearchWidgetCursor() {
    }

    public static Cursor queryWidgetSearch() {
        String mainCity = AppRuntime.getInstance().getConfigManager().getMainCityProvinceAndCity();
        MatrixCursor result = new MatrixCursor(SearchWidgetColumns.columnNames());
        if (StringUtils.isNull(mainCity)) {
            result.addRow(buildEmptyRow());
        } else {
            ForecastDataGroup data = ForecastDataManager.getInstance().findCity(mainCity);
            if (data == null) {
                result.addRow(buildEmptyRow());
            } else {
                // A group with no entry for day index 1 is treated the same as a city missing from
                // the cache.
                ForecastData forecastData = data.getDayWeather(1);
                if (forecastData == null) {
                    result.addRow(buildEmptyRow());
                } else {
                    result.addRow(buildRow(forecastData));
                }
            }
        }

        return result;
    }

    private static Object[] buildRow(ForecastData data) {
        // The size 15 must equal SearchWidgetColumns.columnNames().length, because
        // MatrixCursor.addRow throws IllegalArgumentException when the counts differ.
        Object[] row = new Object[15];
        ConditionInfo condition = data.getForecastIndex();
        TemperatureInfo temperature = data.getForecastTrend();
        AqiInfo aqi = data.getAqiInfo();
        row[0] = data.getCity();
        row[1] = data.getDate();
        row[2] = data.getWeek();
        // Indices 3 and 4 are updatetime and request_time, so both carry the update time; in the
        // same way, 10 and 12 pair temperature1 with tgd1, and 11 and 13 pair temperature2 with
        // tgd2.
        row[3] = row[4] = data.getUpdateTime();
        // The condition, temperature and AQI objects may each be null; their columns are then left
        // null instead of failing.
        row[5] = condition != null ? condition.getCondition() : null;
        row[6] = condition != null ? condition.getPrimaryStateCode() : null;
        row[7] = condition != null ? condition.getNightPriorityStateCode() : null;
        row[8] = condition != null ? condition.getCurrentStateCode() : null;
        row[9] = temperature != null ? temperature.getTemperatureForUnit() : null;
        row[10] = row[12] = temperature != null ? temperature.getMorningTemperatureText() : null;
        row[11] = row[13] = temperature != null ? temperature.getNightTemperatureText() : null;
        row[14] = aqi != null ? aqi.getLocalizedAqiDescription() : null;
        return row;
    }

    private static Object[] buildEmptyRow() {
        Object[] row = new Object[15];
        // Placeholder values keep the types of a real row where a reader may parse them: week is
        // the integer 0, and the three status codes are -1.
        row[0] = "未知";
        row[1] = "";
        row[2] = 0;
        row[3] = "";
        row[4] = "";
        row[5] = "";
        row[6] = -1;
        row[7] = -1;
        row[8] = -1;
        row[9] = "无法获取天气信息";
        row[10] = row[12] = "N/A";
        row[11] = row[13] = "N/A";
        row[14] = "";
        return row;
    }
}
