/*
 * Builds temperature texts from one live reading and a list of forecast entries. The constructor
 * first reads the live value and its hour. It then files each forecast entry under a morning (hour
 * 8) or night (hour 20) slot as Celsius, converted Fahrenheit and a Celsius "source" copy, and
 * format() builds the combined strings. Getters check the Fahrenheit setting on every call. The
 * live getters choose a slot by day or night and let the live reading replace the slot under the
 * rules in getTemperatureByDate.
 */
package com.quarivan.library.info;

import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.WeatherTextFormatter;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.utils.TimeDefinition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TemperatureInfo {
    public static final String NOT_AVAILABLE = "N/A";
    /**
     * Morning and night slots hold raw Celsius text from the forecast entry whose hour is 8 or 20;
     * they stay null if no such entry exists.
     */
    private String morningTemperature;
    private String nightTemperature;
    private String liveTemperature;
    /**
     * Hour 0–23 of the live reading in the DataUtils time zone; stays 0 when there is no live data
     * or its date fails to parse.
     */
    private int liveStateHour;

    // Celsius
    private String temperature;
    /**
     * The source fields copy the Celsius values, so the Alt getters and displayTemperature stay in
     * Celsius whatever the settings say.
     */
    private String morningTemperatureSource;

    private String morningTemperatureFahrenheit;

    private String nightTemperatureFahrenheit;

    private String liveTemperatureFahrenheit;
    private String nightTemperatureSource;

    private String liveTemperatureSource;

    private String temperatureFahrenheit;
    private String displayTemperature;

    /**
     * parseLive must run before parseForecast, which ends with format(). The live data may be
     * null, but a null forecast list throws NullPointerException in the loop.
     */
    private TemperatureInfo(CurrentConditions data, ArrayList<ForecastEntry> fDatas) {
        parseLive(data);
        parseForecast(fDatas);
    }

    private void parseLive(CurrentConditions data) {
        if (data != null) {
            liveTemperature = data.getTemperature();
            liveTemperatureFahrenheit = convertTemperatureToFahrenheit(liveTemperature);
            liveTemperatureSource = liveTemperature;
            String liveTime = data.getDate();
            try {
                // setTimeZone after setTime keeps the instant and recomputes HOUR_OF_DAY in the
                // DataUtils zone. On ParseException liveTemperature stays set while liveStateHour
                // remains 0.
                Date date = DataUtils.createDateFormat(null).parse(liveTime);
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(date);
                calendar.setTimeZone(DataUtils.getTimeZone());
                liveStateHour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
            }
        }
    }

    // current value for the time of day, the live value taking precedence over the forecast
    private String buildLiveTemperatureText(boolean isAlt) {
        String result;
        // Day uses the hour-8 slot and night the hour-20 slot. Alt always uses source values with
        // ℃, otherwise the value follows the Fahrenheit setting, and a null value becomes the
        // unknown text.
        if (TimeDefinition.getInstance().isDay()) {
            String value;
            if (isAlt) {
                value = getTemperatureByDate(morningTemperatureSource, 8, isAlt);
            } else if (AppDataHolder.getInstance().getSettings().isTemperatureFahrenheit()) {
                value = getTemperatureByDate(morningTemperatureFahrenheit, 8, isAlt);
            } else {
                value = getTemperatureByDate(morningTemperature, 8, isAlt);
            }
            result = value != null ? value + (isAlt ? "\u2103" : WeatherTextFormatter.getTemperatureUnit()) : WeatherTextFormatter.getUnknownText();
        } else {
            String value;
            if (isAlt) {
                value = getTemperatureByDate(nightTemperatureSource, 20, isAlt);
            } else if (AppDataHolder.getInstance().getSettings().isTemperatureFahrenheit()) {
                value = getTemperatureByDate(nightTemperatureFahrenheit, 20, isAlt);
            } else {
                value = getTemperatureByDate(nightTemperature, 20, isAlt);
            }
            result = value != null ? value + (isAlt ? "\u2103" : WeatherTextFormatter.getTemperatureUnit()) : WeatherTextFormatter.getUnknownText();
        }
        return result;
    }

    public static TemperatureInfo create(CurrentConditions data, ArrayList<ForecastEntry> fDatas) {
        return new TemperatureInfo(data, fDatas);
    }

    /**
     * Parses an integer Celsius value and truncates C*1.8+32 toward zero: "25" gives 77, "-3"
     * gives 26 (from 26.6), "-18" gives 0 (from -0.4). Non-integer text or null is returned
     * unchanged.
     */
    private static String convertTemperatureToFahrenheit(String morningTemperature) {
        try {

            int temCelsius = Integer.parseInt(morningTemperature);
            int temFahrenheit = (int) (temCelsius * 1.8 + 32);
            morningTemperature = String.valueOf(temFahrenheit);
        } catch (Exception e) {
        }
        return morningTemperature;
    }

    /**
     * Only hours exactly 8 and 20 are kept, so entries at other hours are ignored; a later entry
     * at the same hour overwrites an earlier one.
     */
    private void fillTemperature(String value, int hour) {
        switch (hour) {
            case 8:
                morningTemperature = value;
                morningTemperatureFahrenheit = convertTemperatureToFahrenheit(morningTemperature);
                morningTemperatureSource = morningTemperature;
                break;
            case 20:
                nightTemperature = value;
                nightTemperatureFahrenheit = convertTemperatureToFahrenheit(nightTemperature);
                nightTemperatureSource = nightTemperature;
                break;
        }
    }

    private void parseForecast(ArrayList<ForecastEntry> fDatas) {
        for (ForecastEntry data : fDatas) {
            String h = data.getTemperature();
            String time = data.getDate();
            SimpleDateFormat fmt = DataUtils.createDateFormat(null);
            try {
                // An entry whose date fails to parse is skipped without touching any slot.
                Date date = fmt.parse(time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.setTimeZone(DataUtils.getTimeZone());
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                fillTemperature(h, hour);
            } catch (ParseException e) {
            }

        }
        format();
    }

    /**
     * With a live reading, the live value wins when its period equals the slot hour or its hour is
     * a transition hour, and it also fills an empty slot. Example: live at 14 gives period 8, so
     * the day text shows the live value; at night the hour-20 forecast is kept unless it is null.
     */
    private String getTemperatureByDate(String temperature, int hour, boolean isAlt) {
        if (liveTemperature != null) {
            int liveHour = getPeriodOfDay(liveStateHour);
            String tempStr = AppDataHolder.getInstance().getSettings().isTemperatureFahrenheit() ? liveTemperatureFahrenheit : liveTemperature;
            if (liveHour == hour || TimeDefinition.getInstance().isTransitionHour(liveStateHour)) {
                temperature = isAlt ? liveTemperatureSource : tempStr;
            } else if (temperature == null) {
                temperature = isAlt ? liveTemperatureSource : tempStr;
            }
        }
        return temperature;
    }

    /**
     * Hours 8–19 map to 8, while 0–7 and 20–23 map to 20; for example hour 7 belongs to the night
     * period 20.
     */
    private static int getPeriodOfDay(int currentHour) {
        int period;
        if (currentHour >= 8 && currentHour < 20) {
            period = 8;
        } else {
            period = 20;
        }
        return period;
    }

    /**
     * Both slots give a range, one slot gives a single value, and none gives N/A; afterwards the
     * three formatted fields are never null.
     */
    private void format() {
        if (morningTemperature != null) {
            if (nightTemperature != null) {
                formatBothTemperature();
            } else {
                formatTemperatureInMorning();
            }
        } else if (nightTemperature != null) {
            formatTemperatureInNight();
        } else {
            resetTemperatureValue();
        }
    }

    private void formatTemperatureInMorning() {
        temperature = morningTemperature + "\u2103";
        temperatureFahrenheit = morningTemperatureFahrenheit + "\u2109";
        displayTemperature = morningTemperatureSource + "\u2103";
    }

    private void formatTemperatureInNight() {
        temperature = nightTemperature + "\u2103";
        temperatureFahrenheit = nightTemperatureFahrenheit + "\u2109";
        displayTemperature = nightTemperatureSource + "\u2103";
    }

    private void formatBothTemperature() {
        // The range format receives the night value first and the morning value second, in each of
        // the three unit variants.
        temperature = String.format(WeatherTextFormatter.getRangeFormat(), nightTemperature, morningTemperature) + "\u2103";
        temperatureFahrenheit = String.format(WeatherTextFormatter.getRangeFormat(), nightTemperatureFahrenheit, morningTemperatureFahrenheit) + "\u2109";
        displayTemperature = String.format(WeatherTextFormatter.getRangeFormat(), nightTemperatureSource, morningTemperatureSource) + "\u2103";
    }

    private void resetTemperatureValue() {
        temperature = NOT_AVAILABLE;
        temperatureFahrenheit = NOT_AVAILABLE;
        displayTemperature = NOT_AVAILABLE;
    }

    // morning
    public int getMorningTemperature() {
        // Strips the unit from the text and parses the rest; replaceAll treats the unit as a
        // regular expression. Any parse failure yields 0, the same as a real zero.
        String temperature = getMorningTemperatureText().replaceAll(WeatherTextFormatter.getTemperatureUnit(), "");
        int trueTem = 0;
        try {
            trueTem = Integer.parseInt(temperature);
        } catch (Exception e) {
        }
        return trueTem;
    }

    // night
    public int getNightTemperature() {
        String temperature = getNightTemperatureText().replaceAll(WeatherTextFormatter.getTemperatureUnit(), "");
        int trueTem = 0;
        try {
            trueTem = Integer.parseInt(temperature);
        } catch (Exception e) {
        }
        return trueTem;
    }

    // morning
    public String getMorningTemperatureText() {
        if (AppDataHolder.getInstance().getSettings().isTemperatureFahrenheit()) {
            // A missing slot is shown as 0 with the unit sign, so this text is never null.
            return (morningTemperatureFahrenheit != null ? morningTemperatureFahrenheit : 0) + "\u2109";
        }
        return (morningTemperature != null ? morningTemperature : 0) + "\u2103";
    }

    // night
    public String getNightTemperatureText() {
        if (AppDataHolder.getInstance().getSettings().isTemperatureFahrenheit()) {
            return (nightTemperatureFahrenheit != null ? nightTemperatureFahrenheit : 0) + "\u2109";
        }
        return (nightTemperature != null ? nightTemperature : 0) + "\u2103";
    }

    public String getTemperatureText() {
        if (AppDataHolder.getInstance().getSettings().isTemperatureFahrenheit()) {
            return temperatureFahrenheit;
        }
        return temperature;
    }

    public String getTemperatureTextFahrenheit() {
        return temperatureFahrenheit;
    }

    public String getTemperatureTextCelsius() {
        return temperature;
    }

    /**
     * String.replace strips the unit literally; N/A and range strings pass through apart from
     * that.
     */
    public String getTemperatureValue() {
        String t = getTemperatureText();
        if (t != null) {
            t = t.replace(WeatherTextFormatter.getTemperatureUnit(), "");
        } else {
            t = "" + 0;
        }
        return t;
    }

    /**
     * Removes only ℃, so "25℃" becomes "25" and a range keeps its separator.
     */
    public String getDisplayTemperatureValue() {
        String t = displayTemperature;
        if (t != null) {
            t = t.replace("\u2103", "");
        } else {
            t = "" + 0;
        }
        return t;
    }

    // real-time
    public String getLiveTemperatureText() {
        return buildLiveTemperatureText(false);
    }

    // real-time
    public String getLiveTemperatureTextAlt() {
        return buildLiveTemperatureText(true);
    }

    /**
     * The unknown text or any text that does not parse gives 0.
     */
    public int getLiveTemperatureValue() {
        String r = getLiveTemperatureText();
        if (r != null) {
            r = r.replace(WeatherTextFormatter.getTemperatureUnit(), "");
        }
        int t = 0;
        try {

            t = Integer.parseInt(r);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * Strips ℃ specifically, because the Alt text always carries ℃ regardless of the setting.
     */
    public int getLiveTemperatureValueAlt() {
        String r = getLiveTemperatureTextAlt();
        if (r != null) {
            r = r.replace("\u2103", "");
        }
        try {
            return Integer.parseInt(r);
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public String toString() {
        // Fahrenheit, source and display fields are left out of this text.
        return "TemperatureInfo [temperature=" + temperature + ", morningTemperature="
                + morningTemperature + ", nightTemperature=" + nightTemperature
                + ", liveTemperature=" + liveTemperature + ", liveStateHour=" + liveStateHour
                + "]";

    }
}
