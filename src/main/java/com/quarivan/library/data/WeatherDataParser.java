/*
 * Turns one weather JSON response into a WeatherData group for the city held by a shared source
 * object. parseWeatherJson first copies the response times into that source. It then either
 * refreshes a group held earlier, when the response has an "ndu" key, or builds a new group from
 * the "rs" object: today's live conditions, then the per-day forecast slots, then the source's
 * section parsers, and finally each day loads from the finished group. JSON errors are swallowed,
 * and getWeatherData returns whatever the weatherData field holds afterwards.
 */
package com.quarivan.library.data;

import com.quarivan.library.db.WeatherDatabase;
import com.quarivan.library.info.CurrentConditions;
import com.quarivan.library.info.ForecastEntry;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部解析器，负责将 JSON 文本解析为 WeatherData 对象。
 */
class WeatherDataParser {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000, used to step each forecast slot away from
     * today's date.
     */
    private static final long DAY_OFFSET_MILLIS = 86400000L;
    
    /**
     * Read for the city and location, and written by parseTimestamps, so its times reflect the
     * last parsed response.
     */
    private final BeijingWeatherSource source;
    /**
     * Not cleared between calls; if a parse throws before assigning it, the result of an earlier
     * call, or null, is returned.
     */
    private WeatherData weatherData;
    
    WeatherDataParser(BeijingWeatherSource source) {
        this.source = source;
    }
    
    private void fillCurrentWeather(JSONObject rs, WeatherData weatherData) {
        DailyForecast dayWeather = new DailyForecast();
        // Slot 1 is today and is stored with its date before the "sk" lookup, so it exists even
        // when that lookup fails and no live data is attached.
        weatherData.setCityInfo(source.locationInfo);
        try {
            weatherData.setDayWeather(1, dayWeather);
            Date requestTime = new Date(source.requestStartTime);
            String requestStartTimeString = DataUtils.formatMillis(source.requestStartTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(requestTime);
            weatherData.setUpdateTime(requestStartTimeString);
            weatherData.setRealUpdateTimeOnServer(String.valueOf(source.requestEndTime));
            dayWeather.setDate(requestStartTimeString);

            CurrentConditions live = new CurrentConditions();
            // Only the first object of the "sk" array is used; a missing array throws and leaves
            // slot 1 without live data.
            JSONObject sk = rs.getJSONArray("sk").optJSONObject(0);
            live.setHumidity(sk.optString("rh"));
            live.setWindDirection(sk.optString("wd"));
            live.setWindPower(sk.optString("wp"));
            live.setTemperature(sk.optString("tp"));
            live.setWeatherState(sk.optString("w"));
            live.setCity(source.cityKey);

            cal.setTimeZone(DataUtils.getGmt8TimeZone());
            live.setDate(requestStartTimeString);

            dayWeather.setLiveData(live);
        } catch (Exception ignored) {
        }
    }

    private void fillForecast(JSONObject rs, WeatherData weatherData) {
        try {
            DailyForecast day;
            JSONArray forecasts = rs.getJSONArray("fc");
            // Depends on fillCurrentWeather having dated slot 1 first, so the two calls must keep
            // their order.
            long sk = DailyForecast.parseDateMillis(weatherData.getDayWeather(1).getDate());
            int count = weatherData.getCount();
            // Slots run from 0 to count inclusive, and slot i is dated (i - 1) days after today.
            // For example, slot 0 is one day before today and slot 3 is two days after, while slot
            // 1 reuses today's object.
            for (int i = 0; i <= count; i++) {
                day = (i == 1) ? weatherData.getDayWeather(1) : new DailyForecast();
                Date date = new Date(sk + (i - 1) * DAY_OFFSET_MILLIS);
                day.setDate(DataUtils.formatMillis(sk + (i - 1) * DAY_OFFSET_MILLIS));
                for (int j = 0, len = forecasts.length(); j < len; j++) {
                    // A failure inside one entry skips only that entry, while a missing "fc" array
                    // escapes both loops and leaves every slot except today unset.
                    try {
                        JSONObject fc = forecasts.optJSONObject(j);
                        // "ist" is in seconds; appending three zeros turns it into milliseconds,
                        // so "12" becomes 12000.
                        long absoluteTime = Long.parseLong(fc.optString("ist") + "000");
                        if (!DataUtils.isSameDay(date, new Date(absoluteTime))) {
                            continue;
                        }
                        ForecastEntry fcInfo = new ForecastEntry();
                        String dateString = DataUtils.formatMillis(absoluteTime);
                        fcInfo.setTemperature(fc.optString("t"));
                        fcInfo.setWeatherState(fc.optString("w"));
                        fcInfo.setWindDirection(fc.optString("wd"));
                        fcInfo.setWindPower(fc.optString("wp"));

                        fcInfo.setDate(dateString);
                        fcInfo.setCity(source.cityKey);
                        day.putForecastInfo(dateString, fcInfo);
                    } catch (Exception ignored) {
                    }
                }
                weatherData.setDayWeather(i, day);
            }
        } catch (JSONException e) {
        }
    }

    private void parseTimestamps(JSONObject response) {
        try {
            // If "st" is absent, optString gives an empty string and the start time becomes 0. A
            // non-numeric "st" leaves both times unchanged, and a bad "ut" after a good "st"
            // updates only the start time.
            source.requestStartTime = Long.parseLong(response.optString("st") + "000");
            source.requestEndTime = Long.parseLong(response.optString("ut"));
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * JSON 数据转换为 WeatherData 对象
     */
    public WeatherData getWeatherData (JSONObject weatherInfo){
        parseWeatherJson(weatherInfo);
        return weatherData;
    }

    public void parseWeatherJson(JSONObject all) {
        try {
            parseTimestamps(all);
            // With "ndu" present, nothing new is parsed. The last group held by the request is
            // reused, or the database copy for the city when there is none, and only its update
            // times and city are refreshed.
            if (all.has("ndu")) {
                weatherData = source.request.lastDataGroup;
                if (weatherData == null) {
                    weatherData = WeatherDatabase.queryWeatherData(source.cityKey);
                }
                if (weatherData != null) {
                    String updateTime = DataUtils.formatMillis(source.requestStartTime);
                    weatherData.setUpdateTime(updateTime);
                    DayDataIterator iterator = weatherData.iterator();
                    DailyForecast data;
                    while (iterator.hasCurrent()) {
                        data = iterator.getAndAdvance();
                        if (data != null) {
                            data.setUpdateTime(updateTime);
                        }
                    }
                    weatherData.setCity(source.cityKey);
                }
            } else {
                JSONObject rs = all.getJSONObject("rs");
                weatherData = new WeatherData();
                fillCurrentWeather(rs, weatherData);
                fillForecast(rs, weatherData);
                BeijingWeatherSource.parseDayInfo(rs, weatherData);
                BeijingWeatherSource.parseAirQuality(rs, weatherData);
                BeijingWeatherSource.parseEvents(rs, weatherData);
                BeijingWeatherSource.parseIndexes(rs, weatherData);
                BeijingWeatherSource.parseHumidity(rs, weatherData);
                BeijingWeatherSource.parseTemperature(rs, weatherData);
                BeijingWeatherSource.parseRecords(rs, weatherData);
                BeijingWeatherSource.parseWind(rs, weatherData);
                BeijingWeatherSource.parseWashCar(rs, weatherData);
                BeijingWeatherSource.parseBodyFeel(rs, weatherData);
                BeijingWeatherSource.parseSunriseSunset(rs, weatherData);
                BeijingWeatherSource.parseCold(rs, weatherData);
                BeijingWeatherSource.parseSports(rs, weatherData);
                BeijingWeatherSource.parseHourly(rs, weatherData);
                source.parseHealthyLife(rs);
                DailyForecast data;
                // Comes after every section parser, so each day loads from the group once all
                // sections are filled in.
                for (DayDataIterator iterator = weatherData.iterator(); iterator.hasCurrent();) {
                    data = iterator.getAndAdvance();
                    data.loadFromGroup(weatherData);
                }
                BeijingWeatherSource.parseDynamicData(rs);
            }
        } catch (JSONException e) {
        }
    }
}
