/*
 * Derives the wind power and wind direction to show from a live reading and a forecast list, using
 * the same 8/20 period slots as TemperatureInfo. Construction through create reads the live values
 * and hour, then files each forecast's power and direction under its hour and builds a summary of
 * the directions. getValue, getLevelText and getDescription ask DayPeriodChecker for the current
 * period on every call. They prefer the live value when the live reading's hour falls in that
 * period.
 */
package com.weather.model;

import com.weather.source.DateUtils;
import com.weather.source.TextFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 风力风向模型——合成实时与预测的风力、风向。
 *
 */
public class LifeIndexInfo {

    /**
     * Direction summary from buildSummary; it is null when neither slot has a direction.
     */
    private String summary;
    private String morningValue;
    private String nightValue;
    private String liveValue;
    /**
     * Hour 0-23 of the live reading. It is 0 when the reading is missing or its date is
     * unparsable, and 0 maps to the night period.
     */
    private int liveHour;
    private String morningDescription;
    private String nightDescription;
    private String liveDescription;

    /**
     * 将时刻映射到其时段基线（早间/夜间）。
     *
     * @param hour 0-23
     * @return 8（早间时段）或 20（夜间时段）
     */
    private static int periodOfHour(int hour) {
        // 早间时段：上午 8 时至下午 8 时（不含），共 12 小时
        return hour >= 8 && hour < 20 ? 8 : 20;
    }

    private LifeIndexInfo(LiveWeatherInfo liveWeather, ArrayList forecasts) {
        applyData(liveWeather);
        applyForecasts(forecasts);
    }

    /** 静态工厂：从实时天气数据和逐小时预测列表构建 LifeIndexInfo。 */
    public static LifeIndexInfo create(LiveWeatherInfo liveWeather, ArrayList forecasts) {
        return new LifeIndexInfo(liveWeather, forecasts);
    }

    private void applyData(LiveWeatherInfo liveWeather) {
        // Without a live reading, liveValue and liveDescription stay null, so pickValue and
        // pickDescription always fall back to the forecast slots.
        if (liveWeather != null) {
            liveValue = liveWeather.getWindPower();
            liveDescription = liveWeather.getWindDirection();
            try {
                SimpleDateFormat sdf = DateUtils.createFormat(null);
                Date date = sdf.parse(liveWeather.getDate());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.setTimeZone(DateUtils.getTimeZone());
                liveHour = cal.get(Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将值存储到对应槽位。
     */
    private void setValueForPeriod(String value, int hour) {
        // Only hours 8 and 20 are stored; other hours are ignored, and repeats overwrite earlier
        // values.
        switch (hour) {
            case 8:
                morningValue = value;
                break;
            case 20:
                nightValue = value;
                break;
        }
    }

    /**
     * 将描述存储到对应槽位。
     */
    private void setDescriptionForPeriod(String desc, int hour) {
        switch (hour) {
            case 8:
                morningDescription = desc;
                break;
            case 20:
                nightDescription = desc;
                break;
        }
    }

    /**
     * forecasts must not be null. A point's power and direction always land in the same slot
     * because both use the one parsed hour, and a point with an unparsable date sets neither.
     */
    private void applyForecasts(ArrayList forecasts) {
        for (Object item : forecasts) {
            ForecastInfo forecast = (ForecastInfo) item;
            String direction = forecast.getWindDirection();
            String power = forecast.getWindPower();
            String dateStr = forecast.getDate();

            SimpleDateFormat sdf = DateUtils.createFormat(null);
            try {
                Date date = sdf.parse(dateStr);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.setTimeZone(DateUtils.getTimeZone());
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                setValueForPeriod(power, hour);
                setDescriptionForPeriod(direction, hour);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        buildSummary();
    }

    /**
     * 若当前时刻的时段与目标时段相同，则返回当前实时值；
     * 否则返回保存的预测值。
     */
    private String pickValue(String storedValue, int targetHour) {
        // Unlike TemperatureInfo, there is no live fallback when the stored value is null. For
        // example, live hour 22 maps to period 20, so with targetHour 8 this returns morningValue
        // even if that is null.
        if (liveValue != null) {
            int livePeriod = periodOfHour(liveHour);
            if (livePeriod == targetHour) {
                return liveValue;
            }
        }
        return storedValue;
    }

    /** 与 pickValue 逻辑相同，但用于描述文本。 */
    private String pickDescription(String storedDesc, int targetHour) {
        if (liveDescription != null) {
            int livePeriod = periodOfHour(liveHour);
            if (livePeriod == targetHour) {
                return liveDescription;
            }
        }
        return storedDesc;
    }

    /**
     * Morning comes first. Differing directions A (morning) and B (night) are passed to
     * getRangeFormat() in that order. Equal texts collapse to one, and a missing morning leaves
     * only the night text, which may itself be null.
     */
    private void buildSummary() {
        if (morningDescription != null) {
            if (nightDescription != null && !nightDescription.equals(morningDescription)) {
                summary = String.format(TextFormatter.getRangeFormat(),
                        morningDescription, nightDescription);
            } else {
                summary = morningDescription;
            }
        } else {
            summary = nightDescription;
        }
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Re-evaluates the period on each call, so the same instance can return different slots as the
     * day passes.
     */
    public String getValue() {
        DayPeriodChecker periodChecker = DayPeriodChecker.getInstance();
        return periodChecker.isDayOrEvening()
                ? pickValue(morningValue, 8)
                : pickValue(nightValue, 20);
    }

    public String getLevelText() {
        // Appends 级 to the current-period value from getValue(); null when there is no value.
        String value = getValue();
        return value != null ? value + "级" : null;
    }

    public String getDescription() {
        DayPeriodChecker periodChecker = DayPeriodChecker.getInstance();
        return periodChecker.isDayOrEvening()
                ? pickDescription(morningDescription, 8)
                : pickDescription(nightDescription, 20);
    }
}
