/*
 * Turns a weather JSON response into a ForecastDataGroup for the city held by the shared
 * BeijingWeatherSource. parseResponse first writes the server times into the source, then either
 * reuses an existing group when the response carries "ndu" or builds a new one from the "rs"
 * object. A new group gets live data first, then daily forecasts, then the source's static index
 * parsers, and finally each day loads from the finished group.
 */
package com.weather.source;

import java.util.Calendar;
import java.util.Date;

import com.weather.db.CityWeatherStore;
import com.weather.model.ForecastInfo;
import com.weather.model.LiveWeatherInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ForecastParser {
    /**
     * Keeps its old value when parseResponse fails before assigning it; it is null on a new
     * parser.
     */
    private ForecastDataGroup result;
    final BeijingWeatherSource source;

    ForecastParser(BeijingWeatherSource source) {
        this.source = source;
    }

    /**
     * Dates day one by the fetch time and adds live readings from the first "sk" element; a
     * missing or empty "sk" is only logged, leaving day one without live data.
     */
    private void parseLiveForecast(JSONObject data, ForecastDataGroup group) {
        ForecastData today = new ForecastData();
        group.setCityInfo(this.source.cityInfo);
        try {
            group.setWeatherForDay(1, today);
            Date date = new Date(this.source.fetchTime);
            String time = DateUtils.formatMillis(this.source.fetchTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            group.setUpdateTime(time);
            group.setRealUpdateTimeOnServer(String.valueOf(this.source.updateTime));
            // parseDailyForecast converts this date back to milliseconds to date the following
            // days.
            today.setDate(time);
            LiveWeatherInfo live = new LiveWeatherInfo();
            JSONObject liveJson = data.getJSONArray("sk").optJSONObject(0);
            live.setHumidity(liveJson.optString("rh"));
            live.setWindDirection(liveJson.optString("wd"));
            live.setWindPower(liveJson.optString("wp"));
            live.setTemperature(liveJson.optString("tp"));
            live.setWeatherState(liveJson.optString("w"));
            live.setCity(this.source.cityCode);
            calendar.setTimeZone(DateUtils.getTimeZone());
            live.setDate(time);
            today.setLiveData(live);
        } catch(Exception e) {
            com.obtatec.framework.log.Logger.verbose("QuariVan_BeiJingSourceImpl", "parseLiveForecastData error " + e.toString());
        }
    }

    /**
     * Fills dayCount days with the "fc" entries issued on each calendar day, rescanning the whole
     * array for every day; a missing "fc" leaves only day one.
     */
    private void parseDailyForecast(JSONObject data, ForecastDataGroup group) {
        try {
            JSONArray dailyArray = data.getJSONArray("fc");
            long firstDayMillis = ForecastData.toMillis(group.getWeatherForDay(1).getDate());
            int dayCount = group.getDayCount();
            for(int dayIndex = 0; dayIndex < dayCount; dayIndex++) {
                ForecastData day;
                Date date;
                if(dayIndex == 0) {
                    day = group.getWeatherForDay(1);
                    date = new Date(firstDayMillis);
                } else {
                    day = new ForecastData();
                    // Later days add whole days of 86400000 ms, so index 2 is firstDayMillis plus
                    // 172800000.
                    date = new Date(((long)dayIndex) * 86400000L + firstDayMillis);
                    day.setDate(DateUtils.formatMillis(((long)dayIndex) * 86400000L + firstDayMillis));
                }
                int count = dailyArray.length();
                // Collect every forecast entry issued on this day
                for(int index = 0; index < count; index++) {
                    try {
                        JSONObject item = dailyArray.optJSONObject(index);
                        // "ist" is in seconds, and appending "000" gives milliseconds; a malformed
                        // entry is skipped on its own.
                        long issueMillis = Long.parseLong(item.optString("ist") + "000");
                        if(DateUtils.isSameDay(date, new Date(issueMillis))) {
                            ForecastInfo info = new ForecastInfo();
                            String time = DateUtils.formatMillis(issueMillis);
                            info.setTemperature(item.optString("t"));
                            info.setWeatherState(item.optString("w"));
                            info.setWindDirection(item.optString("wd"));
                            info.setWindPower(item.optString("wp"));
                            info.setDate(time);
                            info.setCity(this.source.cityCode);
                            day.putForecastInfo(time, info);
                        }
                    } catch(Exception ignore) {
                    }
                }
                // Day numbers are one-based, so index 0 stores day one again.
                group.setWeatherForDay(dayIndex + 1, day);
            }
        } catch(JSONException ignore) {
        }
    }

    /**
     * "st" is in seconds and becomes milliseconds by appending "000", so a missing "st" gives 0; a
     * malformed "ut" throws after fetchTime is already set, leaving updateTime unchanged.
     */
    private void parseTimes(JSONObject jo) {
        try {
            this.source.fetchTime = Long.parseLong(jo.optString("st") + "000");
            this.source.updateTime = Long.parseLong(jo.optString("ut"));
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public ForecastDataGroup parse(JSONObject data) {
        this.parseResponse(data);
        return this.result;
    }

    public void parseResponse(JSONObject data) {
        try {
            this.parseTimes(data);
            // With "ndu" the response body is not parsed: the request's last group is reused, or
            // else the city's stored group, and only its update time and city name change.
            if(data.has("ndu")) {
                Logger.logDebug("QuariVan_BeiJingSourceImpl", "The data does not overdue!");
                this.result = this.source.request.lastDataGroup;
                if(this.result == null) {
                    this.result = CityWeatherStore.getCityWeather(this.source.cityCode);
                }
                if(this.result != null) {
                    this.result.setUpdateTime(DateUtils.formatMillis(this.source.fetchTime));
                    this.result.setCityName(this.source.cityCode);
                }
            } else {
                // A missing "rs" throws before result is replaced.
                JSONObject results = data.getJSONObject("rs");
                this.result = new ForecastDataGroup();
                // Order matters: the daily pass dates its days from day one, which the live pass
                // creates.
                this.parseLiveForecast(results, this.result);
                this.parseDailyForecast(results, this.result);
                BeijingWeatherSource.parseAlerts(results, this.result);
                BeijingWeatherSource.parseAirQuality(results, this.result);
                BeijingWeatherSource.parseUltraviolet(results, this.result);
                BeijingWeatherSource.parseDressing(results, this.result);
                BeijingWeatherSource.parseHumidity(results, this.result);
                BeijingWeatherSource.parseTour(results, this.result);
                BeijingWeatherSource.parseUmbrella(results, this.result);
                BeijingWeatherSource.parseWindPower(results, this.result);
                BeijingWeatherSource.parseWashCar(results, this.result);
                BeijingWeatherSource.parseBodyFeel(results, this.result);
                // Runs after every index parser so each day loads from a complete group.
                ForecastIterator iterator = this.result.toBuilder();
                while(iterator.hasNext()) {
                    iterator.next().loadFrom(this.result);
                }
                BeijingWeatherSource.applyAdviseEntries(results);
            }
        } catch(JSONException e) {
            // JSON errors are only printed; callers get no exception.
            e.printStackTrace();
        }
    }
}
