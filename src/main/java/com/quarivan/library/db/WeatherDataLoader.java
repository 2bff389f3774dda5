/*
 * Rebuilds one city's WeatherData from the weather tables. It reads the city row plus its index,
 * live, hourly and forecast rows, then fills day slots 0 through count. Slot 1 is the current day:
 * it carries the live data, pre-warning, AQI and hourly list, and its date is the live date. Every
 * other slot is dated by whole days relative to slot 1. Index entries are attached to a day by
 * matching day index, and forecast entries by calendar day. Only after every slot is stored does
 * each day load from the finished group.
 */
package com.quarivan.library.db;

import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.DayDataIterator;
import com.quarivan.library.data.HourlyList;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.BodyFeelInfo;
import com.quarivan.library.info.ColdInfo;
import com.quarivan.library.info.DressingInfo;
import com.quarivan.library.info.ForecastEntry;
import com.quarivan.library.info.HourlyInfo;
import com.quarivan.library.info.HumidityIndexInfo;
import com.quarivan.library.info.CurrentConditions;
import com.quarivan.library.info.IndexInfo;
import com.quarivan.library.info.PreWarningInfo;
import com.quarivan.library.info.SportsInfo;
import com.quarivan.library.info.SunriseInfo;
import com.quarivan.library.info.TourIndexInfo;
import com.quarivan.library.info.UltravioletRayInfo;
import com.quarivan.library.info.UmbrellaInfo;
import com.quarivan.library.info.WashCarIndexInfo;
import com.quarivan.library.info.WindPowerIndexInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Utilities for loading weather data in weather database.
 */
final class WeatherDataLoader {
    /**
     * 24 * 3600 * 1000 = 86,400,000, which still fits in int arithmetic before it is widened to
     * long.
     */
    private static final long ONE_DAY_MILLISECONDS = 24 * 3600 * 1000;

    private WeatherDataLoader() {
    }

    /**
     * Routes an index entry to the typed addInfo overload chosen by its key code; codes outside
     * the eleven listed are dropped. The cast relies on the entry's class matching its key code; a
     * mismatch throws ClassCastException.
     */
    private static void addInfo(DailyForecast forecast, IndexInfo info) {
        TypeKeyCode code = info.getKeyCode();
        switch (code) {
            case KEY_CODE_DRESSING:
                forecast.addInfo((DressingInfo) info);
                break;
            case KEY_CODE_UMBRELLA:
                forecast.addInfo((UmbrellaInfo) info);
                break;
            case KEY_CODE_BODY_FEEL:
                forecast.addInfo((BodyFeelInfo) info);
                break;
            case KEY_CODE_TOUR:
                forecast.addInfo((TourIndexInfo) info);
                break;
            case KEY_CODE_COLD:
                forecast.addInfo((ColdInfo) info);
                break;
            case KEY_CODE_WIND_POWER:
                forecast.addInfo((WindPowerIndexInfo) info);
                break;
            case KEY_CODE_WASH_CAR:
                forecast.addInfo((WashCarIndexInfo) info);
                break;
            case KEY_CODE_HUMIDITY:
                forecast.addInfo((HumidityIndexInfo) info);
                break;
            case KEY_CODE_ULTRAVIOLET_RAY:
                forecast.addInfo((UltravioletRayInfo) info);
                break;
            case KEY_CODE_SUNRISE:
                forecast.addInfo((SunriseInfo) info);
                break;
            case KEY_CODE_SPORTS:
                forecast.addInfo((SportsInfo) info);
                break;
            default:
                break;
        }
    }

    /**
     * The city row must exist, because weatherData is dereferenced without a null check while the
     * slot count and fallback date are derived.
     */
    public static WeatherData getWeatherData(String city) {
        SQLiteDatabase db = WeatherDbHelper.getInstance().getReadableDatabase();
        WeatherData weatherData = TableAddedCities.queryCity(db, city);
        ArrayList<IndexInfo> indexInfos = IndexTable.queryByCityName(db, city);
        CurrentConditions liveInfo = LiveTable.queryByCityName(db, city);
        ArrayList<HourlyInfo> hourlyInfos = Table24Hours.queryByCity(db, city);
        HourlyList hourlyList = null;
        // An hourly list is built only when rows exist; otherwise slot 1 receives null.
        if (hourlyInfos != null && hourlyInfos.size() != 0) {
            hourlyList = new HourlyList();
            hourlyList.setInfos(hourlyInfos);
        }
        ArrayList<ForecastEntry> forecastInfos = TableForecast.queryForecast(db, city);

        if (liveInfo == null) {
            // Create a fake live info to avoid further check when live info is missing.
            liveInfo = new CurrentConditions();
            // The server time is in seconds, and appending "000" to its text makes milliseconds;
            // for example, "120" becomes 120000 ms.
            liveInfo.setDate(DataUtils.formatMillis(Long.parseLong(weatherData.getRealUpdateTimeOnServer() + "000")));
        }
        DailyForecast dayForecast;
        // Day offsets are counted from this live date, real or substituted.
        long startDateMillis = DailyForecast.parseDateMillis(liveInfo.getDate());
        int count = weatherData.getCount();
        // The bound is inclusive, so count + 1 slots are written, numbered 0 to count.
        for (int i = 0; i <= count; ++i) {
            dayForecast = new DailyForecast();
            if (i == 1) {
                dayForecast.setLiveData(liveInfo);
                dayForecast.setPreWarningInfo((PreWarningInfo) liveInfo.getPreWarning());
                dayForecast.setDate(liveInfo.getDate());
                dayForecast.setAqiInfo(TableAqiData.queryAqi(db, city));
                dayForecast.setTwentyFourInfo(hourlyList);
            } else {
                // Slot i lies i - 1 days after the live date: slot 0 is one day before it, and
                // slot 3 is two days after it.
                long dateMillis = startDateMillis + (i - 1) * ONE_DAY_MILLISECONDS;
                dayForecast.setDate(DataUtils.formatMillis(dateMillis));
            }
            for (IndexInfo info : indexInfos) {
                // Index entries are matched only by equal day index; an entry whose index fits no
                // slot is never attached.
                if (dayForecast.getDayIndex() == info.getDayIndex()) {
                    addInfo(dayForecast, info);
                }
            }
            for (ForecastEntry forecastInfo : forecastInfos) {
                try {
                    // Both dates are parsed with the same format so that isSameDay compares
                    // calendar days and not strings. The entry is keyed by its own date text.
                    Date forecastDate = DataUtils.getDateFormat(null).parse(forecastInfo.getDate());
                    Date dayForecastDate = DataUtils.getDateFormat(null).parse(
                            dayForecast.getDate());
                    if (DataUtils.isSameDay(forecastDate, dayForecastDate)) {
                        dayForecast.putForecastInfo(forecastInfo.getDate(), forecastInfo);
                    }
                } catch (ParseException e) {
                    // Forecasts whose dates cannot be parsed are skipped.
                }
            }
            weatherData.setDayWeather(i, dayForecast);
        }
        // This runs after the loop because loadFromGroup is given the whole WeatherData, whose
        // slots must all be set first.
        DayDataIterator iterator = weatherData.iterator();
        while (iterator.hasNext()) {
            iterator.next().loadFromGroup(weatherData);
        }
        return weatherData;
    }
}
