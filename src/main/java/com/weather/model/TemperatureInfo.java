/*
 * Builds the temperatures shown for one city from a live weather reading and a list of forecast
 * points. The private constructor, reached only through create, first reads the live value and its
 * hour. It then files each forecast into the 8 o'clock (morning) or 20 o'clock (night) slot and
 * builds the combined strings, so all state is set before any getter runs. Every value is kept
 * twice: converted to Fahrenheit unless LanguageUtils.isChinese() is true, and raw. The
 * current-period getters ask DayPeriodChecker which slot applies and prefer the live value when
 * the live reading falls in that same period.
 */
package com.weather.model;

import com.weather.source.DateUtils;
import com.weather.source.TextFormatter;

import com.obtatec.quarivan.framework.utils.LanguageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 温度信息模型。
 * <p>
 * 合并实时天气与预测数据，
 * 根据当前时段（早/晚）和用户的温度单位设置计算出最终的展示温度。
 *
 */
public class TemperatureInfo {

    /**
     * Combined display text from buildDisplayStrings: either one value or a range, followed by the
     * text from TextFormatter.getNoDataText().
     */
    private String temperature;
    private String morningTemperature;
    private String nightTemperature;
    private String liveTemperature;
    /**
     * Hour of day (0-23) of the live reading. It stays 0 when there is no live data or its date
     * fails to parse, and periodOfHour places 0 in the night period (20).
     */
    private int liveStateHour;
    /**
     * Same layout as temperature, but built from the raw values and ending in ℃.
     */
    private String temperatureRange;
    /**
     * Raw fields hold the values as received; the fields without the raw prefix hold the possibly
     * converted text.
     */
    private String rawMorningTemperature;
    private String rawNightTemperature;
    private String rawLiveTemperature;

    /**
     * 将当前小时映射到时段基线（早间/夜间）。
     *
     * @param hour 0-23 之间的小时值
     * @return 若为 8-19 之间则返回 8，其余返回 20
     */
    private static int periodOfHour(int hour) {
        // 8:00-20:00 为第一时段（CN: 早）
        return hour >= 8 && hour < 20 ? 8 : 20;
    }

    private TemperatureInfo(LiveWeatherInfo liveWeather, ArrayList forecasts) {
        applyData(liveWeather);
        // forecasts must not be null, because iterating a null list throws NullPointerException.
        applyForecasts(forecasts);
    }

    /**
     * 创建 TemperatureInfo 实例。
     *
     * @param liveWeather 实时天气数据
     * @param forecasts   逐小时/逐天预测列表
     * @return TemperatureInfo 实例
     */
    public static TemperatureInfo create(LiveWeatherInfo liveWeather, ArrayList forecasts) {
        return new TemperatureInfo(liveWeather, forecasts);
    }

    /**
     * Converts whole-degree text with F = C × 1.8 + 32, and the int cast truncates toward zero:
     * "25" gives "77", and "-3" gives 26.6 and so "26". Text that does not parse, including null,
     * is returned unchanged.
     */
    private static String celsiusToFahrenheit(String celsius) {
        String result = celsius;
        try {
            result = String.valueOf((int) (Integer.parseInt(celsius) * 1.8 + 32));
        } catch (Exception e) {
            // 解析失败则保持原始值
        }
        return result;
    }

    /**
     * Chooses the value for the slot whose base hour is dayPeriod (8 or 20). Without a live
     * reading the forecast value is returned, even if it is null. With a live reading, the live
     * value wins when its hour maps to the same period; for example, live hour 14 maps to 8 and
     * matches the morning slot. negate selects the raw live value over the converted one, and the
     * caller passes the matching raw or converted forecast value.
     */
    private String pickTemperature(String forecastTemp, int dayPeriod, boolean negate) {
        if (liveTemperature == null) {
            return forecastTemp;
        }
        int livePeriod = periodOfHour(liveStateHour);
        if (livePeriod == dayPeriod) {
            return negate ? rawLiveTemperature : liveTemperature;
        }
        // 当前时段使用预测数据；若预测数据不可用，
        // 则作为最佳近似值回退到实时温度
        return forecastTemp != null ? forecastTemp : (negate ? rawLiveTemperature : liveTemperature);
    }

    /**
     * Uses the morning slot when isDayOrEvening() is true and the night slot otherwise. It appends
     * getNoDataText() to the chosen value, or returns getDefaultValue() when neither the live nor
     * the forecast value exists.
     */
    private String formatTemperature(boolean negate) {
        DayPeriodChecker periodChecker = DayPeriodChecker.getInstance();
        String result = null;
        if (periodChecker.isDayOrEvening()) {
            String temp = negate
                    ? pickTemperature(rawMorningTemperature, 8, negate)
                    : pickTemperature(morningTemperature, 8, negate);
            result = temp != null
                    ? temp + TextFormatter.getNoDataText()
                    : TextFormatter.getDefaultValue();
        } else {
            String temp = negate
                    ? pickTemperature(rawNightTemperature, 20, negate)
                    : pickTemperature(nightTemperature, 20, negate);
            result = temp != null
                    ? temp + TextFormatter.getNoDataText()
                    : TextFormatter.getDefaultValue();
        }
        return result;
    }

    /**
     * 从实时天气数据中提取当前温度及
     * 当前小时的时段基线。
     */
    private void applyData(LiveWeatherInfo liveWeather) {
        if (liveWeather != null) {
            liveTemperature = LanguageUtils.isChinese()
                    ? liveWeather.getTemperature()
                    : celsiusToFahrenheit(liveWeather.getTemperature());
            // The raw value is always the untouched live text, whichever branch filled
            // liveTemperature.
            rawLiveTemperature = liveWeather.getTemperature();
            try {
                // 初始化 liveStateHour
                SimpleDateFormat sdf = DateUtils.createFormat(null);
                Date date = sdf.parse(liveWeather.getDate());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // The zone is set after setTime, so the instant stays fixed and HOUR_OF_DAY is
                // read in DateUtils' zone rather than the device default.
                cal.setTimeZone(DateUtils.getTimeZone());
                liveStateHour = cal.get(Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
                // On a parse failure both live temperatures are still kept, and liveStateHour
                // stays 0.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only hours 8 and 20 fill a slot. Any other hour is ignored, and a later forecast with the
     * same hour overwrites an earlier one.
     */
    private void setPeriodTemperature(String temp, int hour) {
        switch (hour) {
            case 8:
                morningTemperature = LanguageUtils.isChinese()
                        ? temp
                        : celsiusToFahrenheit(temp);
                rawMorningTemperature = temp;
                break;
            case 20:
                nightTemperature = LanguageUtils.isChinese()
                        ? temp
                        : celsiusToFahrenheit(temp);
                rawNightTemperature = temp;
                break;
        }
    }

    private void applyForecasts(ArrayList forecasts) {
        for (Object item : forecasts) {
            ForecastInfo forecast = (ForecastInfo) item;
            String temp = forecast.getTemperature();
            String dateStr = forecast.getDate();
            // An entry whose date fails to parse is skipped and fills no slot.
            SimpleDateFormat sdf = DateUtils.createFormat(null);
            try {
                Date date = sdf.parse(dateStr);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.setTimeZone(DateUtils.getTimeZone());
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                setPeriodTemperature(temp, hour);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Runs once after every slot is filled, so the combined strings see the final values.
        buildDisplayStrings();
    }

    /**
     * Night comes first in the range: with night "18" and morning "27", the pattern from
     * getRangeFormat() is filled as (18, 27). When only one slot is present, that single value is
     * used.
     */
    private void buildDisplayStrings() {
        if (morningTemperature != null) {
            if (nightTemperature != null) {
                String rangePattern = TextFormatter.getRangeFormat();
                temperature = String.format(rangePattern, nightTemperature, morningTemperature)
                        + TextFormatter.getNoDataText();
                temperatureRange = String.format(rangePattern, rawNightTemperature, rawMorningTemperature) + "℃";
            } else {
                temperature = morningTemperature + TextFormatter.getNoDataText();
                temperatureRange = rawMorningTemperature + "℃";
            }
        } else if (nightTemperature != null) {
            temperature = nightTemperature + TextFormatter.getNoDataText();
            temperatureRange = rawNightTemperature + "℃";
        }
    }

    /**
     * Strips the unit text from getMorningTemperature() and parses what is left. A missing slot
     * yields "0" and so 0, and any unparsable text also gives 0. replaceAll treats getNoDataText()
     * as a regular expression.
     */
    public int getMorningTemperatureValue() {
        String morning = getMorningTemperature();
        morning = morning.replaceAll(TextFormatter.getNoDataText(), "");
        int value = 0;
        try {
            value = Integer.parseInt(morning);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Same steps as getMorningTemperatureValue, applied to the night slot.
     */
    public int getNightTemperatureValue() {
        String night = getNightTemperature();
        night = night.replaceAll(TextFormatter.getNoDataText(), "");
        int value = 0;
        try {
            value = Integer.parseInt(night);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Never returns null: a missing slot is shown as "0" plus the unit text.
     */
    public String getMorningTemperature() {
        return morningTemperature != null
                ? morningTemperature + TextFormatter.getNoDataText()
                : "0" + TextFormatter.getNoDataText();
    }

    public String getNightTemperature() {
        return nightTemperature != null
                ? nightTemperature + TextFormatter.getNoDataText()
                : "0" + TextFormatter.getNoDataText();
    }

    public String getTemperature() {
        return temperature;
    }

    /**
     * 获取去掉单位后的温度文本；无数据时返回 "0"。
     */
    public String getTemperatureNumber() {
        // Uses the literal replace, unlike the regex replaceAll in the slot value getters.
        String number = getTemperature();
        if (number != null) {
            number = number.replace(TextFormatter.getNoDataText(), "");
        } else {
            number = "0";
        }
        return number;
    }

    /**
     * 获取未经华氏转换的温度范围字符串，去掉 "℃"；无数据时返回 "0"。
     */
    public String getTemperatureRange() {
        String range = temperatureRange;
        if (range != null) {
            range = range.replace("℃", "");
        } else {
            range = "0";
        }
        return range;
    }

    /**
     * 获取当前时段的温度（含单位），实时数据属于当前时段时优先使用实时温度。
     */
    public String getCurrentTemperature() {
        return formatTemperature(false);
    }

    /**
     * Same slot selection as getCurrentTemperature, but drawn from the raw, unconverted values.
     */
    public String getCurrentRawTemperature() {
        return formatTemperature(true);
    }

    /** Returns the numeric value of the current period temperature or 0. */
    public int getCurrentTemperatureValue() {
        // Returns 0 when the text is the default value or is otherwise not an integer once the
        // unit text is removed.
        String tstr = formatTemperature(false);
        if (tstr != null) {
            tstr =   tstr.replace(TextFormatter.getNoDataText(), "");
            try {
                return Integer.parseInt(tstr);
            } catch (Exception e) {
                // ignore parse error
            }
        }
        return 0;
    }

    /** Returns the numeric value of the current raw temperature or 0. */
    public int getCurrentRawTemperatureValue() {
        // Removes ℃ before parsing; any text that is still not an integer gives 0.
        String tstr = formatTemperature(true);
        if (tstr != null) {
            tstr =  tstr.replace("℃", "");
            try {
                return Integer.parseInt(tstr);
            } catch (Exception e) {
                // ignore parse error
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return "TemperatureInfo [temperature=" + temperature + ", morningTemperature=" + morningTemperature
                + ", nightTemperature=" + nightTemperature + ", liveTemperature=" + liveTemperature
                + ", liveStateHour=" + liveStateHour + "]";
    }
}
