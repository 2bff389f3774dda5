/*
 * Tracks wind power and wind direction for morning (hour 8) and night (hour 20) from forecast
 * entries, plus one live reading and its hour. The constructor files the forecast values by hour
 * and then builds a combined direction text. getWeather and getWindDirection pick the slot by day
 * or night. The live value replaces the slot when its period matches or its hour is a transition
 * hour.
 */
package com.quarivan.library.info;

import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.WeatherTextFormatter;
import com.obtatec.quarivan.framework.utils.TimeDefinition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeatherInfo {

    /**
     * The *Weather fields store wind power (from getWindPower), and the *Wind fields store wind
     * direction (from getWindDirection).
     */
    private String morningWeather;
    private String morningWind;
    private String nightWeather;
    private String nightWind;
    private String dayWeather;
    private String dayWind;
    private String windText;
    /**
     * Stays 0 without live data or on a parse failure; with no live data dayWeather and dayWind
     * are null, so no live value can replace a slot.
     */
    private int liveStateHour;

    private WeatherInfo(CurrentConditions data, ArrayList<ForecastEntry> fDatas) {
        parseLive(data);
        parseForecast(fDatas);
    }

    public static WeatherInfo create(CurrentConditions data, ArrayList<ForecastEntry> fDatas) {
        return new WeatherInfo(data, fDatas);
    }

    private void parseLive(CurrentConditions data) {
        if (data != null) {
            dayWeather = data.getWindPower();
            dayWind = data.getWindDirection();
            String liveTime = data.getDate();
            try {
                Date date = DataUtils.createDateFormat(null).parse(liveTime);
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(date);
                calendar.setTimeZone(DataUtils.getTimeZone());
                liveStateHour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
            }
        }
    }

    /**
     * A null list throws NullPointerException. setAttributes runs only after every entry has been
     * filed.
     */
    private void parseForecast(ArrayList<ForecastEntry> fDatas) {
        for (ForecastEntry data : fDatas) {
            String wind = data.getWindDirection();
            String weather = data.getWindPower();
            String time = data.getDate();
            SimpleDateFormat fmt = DataUtils.createDateFormat(null);
            try {
                Date date = fmt.parse(time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.setTimeZone(DataUtils.getTimeZone());
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                setWeatherForPeriod(weather, hour);
                setWindForPeriod(wind, hour);
            } catch (ParseException e) {
            }

        }
        setAttributes();
    }

    /**
     * Only hours 8 and 20 are stored, and later duplicates overwrite earlier ones;
     * setWindForPeriod follows the same rule.
     */
    private void setWeatherForPeriod(String value, int hour) {
        switch (hour) {
            case 8:
                morningWeather = value;
                break;
            case 20:
                nightWeather = value;
                break;
        }
    }

    private static int getPeriodOfDay(int currentHour) {
        int period;
        if (currentHour >= 8 && currentHour < 20) {
            period = 8;
        } else {
            period = 20;
        }
        return period;
    }

    private void setWindForPeriod(String value, int hour) {
        switch (hour) {
            case 8:
                morningWind = value;
                break;
            case 20:
                nightWind = value;
                break;
        }
    }

    /**
     * A null slot is not filled from live data unless the period matches. Example: live at 21
     * gives period 20, so during the day the morning slot, possibly null, is returned.
     */
    private String getWeatherByDate(String originWeather, int hour) {

        if (dayWeather != null
                && (getPeriodOfDay(liveStateHour) == hour
                || TimeDefinition.getInstance().isTransitionHour(liveStateHour))) {
            return dayWeather;
        }
        return originWeather;
    }

    private String getWindByDate(String originWind, int hour) {
        if (dayWind != null
                && (getPeriodOfDay(liveStateHour) == hour
                || TimeDefinition.getInstance().isTransitionHour(liveStateHour))) {
            return dayWind;
        }
        return originWind;
    }

    /**
     * Morning alone or equal to night gives the morning value; different values give a range with
     * morning first; with no morning value it is the night value, which may be null.
     */
    private void setAttributes() {
        if (morningWind != null) {
            if (nightWind == null || nightWind.equals(morningWind)) {
                windText = morningWind;
            } else {
                windText = String.format(WeatherTextFormatter.getRangeFormat(), morningWind, nightWind);
            }
        } else {
            windText = nightWind;
        }

    }

    public String getWindText() {
        return windText;
    }

    /**
     * Appends the unit suffix to the current wind power that getWeather chooses.
     */
    public String getWindLevel() {
        return WeatherTextFormatter.appendUnitSuffix(getWeather());
    }


    public String getWeather() {
        if (TimeDefinition.getInstance().isDay()) {
            return getWeatherByDate(morningWeather, 8);
        } else {
            return getWeatherByDate(nightWeather, 20);
        }
    }

    public String getWindDirection() {
        if (TimeDefinition.getInstance().isDay()) {

            return getWindByDate(morningWind, 8);
        } else {
            return getWindByDate(nightWind, 20);
        }
    }
}
