/*
 * Builds a one-row cursor with the main city's weather for the provider's search_from_newwidget41
 * path. queryCurrentWeather reads the main city key from the settings and looks for its data in
 * ForecastDataManager first, then in WeatherDatabase. It takes entry 1 of getDayWeather and maps
 * it onto the WeatherSummaryColumns layout. Any miss along the way yields a placeholder row
 * instead, so the returned cursor is never null and always holds exactly one row. Both row
 * builders must keep the fifteen-value order of WeatherSummaryColumns.getColumns().
 */
package com.obtatec.quarivan.db_provider;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.db.WeatherDatabase;
import com.quarivan.library.info.AqiInfo;
import com.quarivan.library.info.DailyIndexInfo;
import com.quarivan.library.info.TemperatureInfo;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.util.StringUtils;

class CurrentWeatherCursor {

    private CurrentWeatherCursor() {
    }

    public static Cursor queryCurrentWeather() {
        // 需要传递的数据
        String selection = AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity();
        // The cursor is created before the checks so that each early return can add the
        // placeholder row to it.
        MatrixCursor cursor = new MatrixCursor(WeatherSummaryColumns.getColumns());
        // When no main city is set, callers get the placeholder row rather than an empty cursor.
        if (StringUtils.isNull(selection)) {
            cursor.addRow(createEmptyRow());
            return cursor;

        }
         WeatherData forecast = ForecastDataManager.getInstance().findForecast(selection);
        // The in-memory lookup comes first; the database read runs only when it misses.
        if (forecast == null) {//从数据库获取选中城市的数据
            forecast = WeatherDatabase.getWeatherByCity(selection);
            if (forecast == null) {
                cursor.addRow(createEmptyRow());
                return cursor;
            }
        }

        // Only entry 1 of the day list is exported, and a null entry also falls back to the
        // placeholder.
        DailyForecast newforecast = forecast.getDayWeather(1);

        if (newforecast == null) {
            cursor.addRow(createEmptyRow());
            return cursor;
        }

        cursor.addRow(buildRow(newforecast));
        return cursor;
    }

    /**
     * The placeholder keeps the fifteen-column order: WEEK is 0 and STATUS1 to STATUS3 are -1, so
     * readers of those columns still get numbers when there is no data.
     */
    private static Object[] createEmptyRow() {
        return new Object[]{"\u672a\u77e5", "", 0, "", "", "", -1, -1, -1,
                "\u65e0\u6cd5\u83b7\u53d6\u5929\u6c14\u4fe1\u606f", "N/A", "N/A", "N/A", "N/A", ""};
    }

    /**
     * Each of the three info objects may be null, and its slots then hold null rather than
     * throwing. The update time fills both UPDATE_TIME and REQUEST_TIME, and the live temperature
     * text fills both TGD1 and TGD2.
     */
    private static Object[] buildRow(DailyForecast forecast) {
        DailyIndexInfo indexInfo = forecast.getDailyIndexInfo();
        TemperatureInfo temperatureInfo = forecast.getHourlyIndexInfo();
        AqiInfo airqualitybean = forecast.getAqiInfo();
        return new Object[]{forecast.getCity(), forecast.getDate(), forecast.getWeek(),
                forecast.getUpdateTime(), forecast.getUpdateTime(), indexInfo != null ? indexInfo.getCondition() : null,
                indexInfo != null ? indexInfo.getPrimaryState() : null, indexInfo != null ? indexInfo.getNightPriorityState() : null,
                indexInfo != null ? indexInfo.getCurrentStateCode() : null, temperatureInfo != null ? temperatureInfo.getTemperatureText() : null,
                temperatureInfo != null ? temperatureInfo.getMorningTemperatureText() : null, temperatureInfo != null ? temperatureInfo.getNightTemperatureText() : null, temperatureInfo != null ? temperatureInfo.getLiveTemperatureText() : null, temperatureInfo != null ? temperatureInfo.getLiveTemperatureText() : null,
                airqualitybean != null ? airqualitybean.getPm25Val() : null};
    }

}
