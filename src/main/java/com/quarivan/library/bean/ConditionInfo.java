/*
 * Reduces one live observation and a list of forecast entries to a single weather condition, plus
 * day and night states with their type codes. The constructor first reads the live state and its
 * hour. It then keeps only the forecast entries dated at hour 8 or 20 and joins them into the
 * combined condition. Getters pick among the morning, night and live values either by a fixed
 * priority or by the time section LibTimeDefinition reports when called, so one object can answer
 * differently as the clock moves.
 */
package com.quarivan.library.bean;

import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.WeatherTextFormatter;
import com.quarivan.library.data.WeatherDescriptionMapper;
import com.quarivan.library.data.WeatherTypeMatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class ConditionInfo {
    private String condition;
    private String morningState;
    private String nightState;
    private String liveState;
    private int morningStateCode;
    private int nightStateCode;
    /**
     * Stays -1 when no live data was given. The code getters return it once the morning and night
     * states are both missing.
     */
    private int liveStateCode = -1;
    /**
     * Hour of the live report in DataUtils' time zone. It stays 0 when there is no live data or
     * the date fails to parse, and pickState buckets 0 into the night period.
     */
    private int liveStateHour;
    private String morningRawState;
    private String nightRawState;
    private String liveRawState;
    private String conditionRawState;

    /**
     * The forecast list must not be null. Its entries are read as ForecastInfo, so any other
     * element type throws a ClassCastException during construction.
     */
    public static ConditionInfo create(LiveDataInfo liveDataInfo,
            ArrayList forecastInfos) {
        return new ConditionInfo(liveDataInfo, forecastInfos);
    }

    protected ConditionInfo(LiveDataInfo liveDataInfo, ArrayList forecastInfos) {
        applyLiveData(liveDataInfo);
        loadForecasts(forecastInfos);
    }

    private void applyLiveData(LiveDataInfo liveDataInfo) {
        if (liveDataInfo != null) {
            liveState = liveDataInfo.getLocalizedWeatherState();
            // Unknown weather text is set to null so the fallbacks treat it as absent, while the
            // raw text below is still kept.
            if (WeatherDescriptionMapper.isUnknownWeather(liveState)) {
                liveState = null;
            }
            liveRawState = liveDataInfo.getWeatherStateRaw();
            liveStateCode = WeatherTypeMatcher.getInstance().classify(liveState);
            
            try {
                SimpleDateFormat sdf = DataUtils.getDateFormat(null);
                Date date = sdf.parse(liveDataInfo.getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The zone is set after the instant, so HOUR_OF_DAY is read for that same instant
                // in DataUtils' zone rather than the device default.
                calendar.setTimeZone(DataUtils.getTimeZone());
                liveStateHour = calendar.get(Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadForecasts(ArrayList forecastInfos) {
        Iterator<ForecastInfo> iterator = forecastInfos.iterator();
        while (iterator.hasNext()) {
            ForecastInfo forecastInfo = iterator.next();

            String weatherState = forecastInfo.getLocalizedWeatherState();
            String weatherDate = forecastInfo.getDate();

            SimpleDateFormat sdf = DataUtils.getDateFormat(null);
            try {
                Date date = sdf.parse(weatherDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.setTimeZone(DataUtils.getTimeZone());
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                storeState(weatherState, hour, forecastInfo.getWeatherStateRaw());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        buildCondition();
    }

    // Forecast entries at 8 o'clock describe the day, those at 20 o'clock the night.
    private void storeState(String state, int hour, String raw) {
        // Entries at other hours are ignored. A later entry at the same hour overwrites the
        // earlier one, including its raw text and its code.
        switch (hour) {
        case 8:
            morningState = state;
            if (WeatherDescriptionMapper.isUnknownWeather(morningState)) {
                morningState = null;
            }
            morningRawState = raw;
            morningStateCode = WeatherTypeMatcher.getInstance().classify(morningState);
            break;
        case 20:
            nightState = state;
            if (WeatherDescriptionMapper.isUnknownWeather(nightState)) {
                nightState = null;
            }
            nightRawState = raw;
            nightStateCode = WeatherTypeMatcher.getInstance().classify(nightState);
            break;
        default:
            break;
        }
    }

    /**
     * Example: morning A with night B gives the placeholder format filled with A then B, while A
     * with A gives just A. With neither present the live state is used, and it may be null.
     */
    private void buildCondition() {
        if (morningState != null) {
            if (morningState.equals(nightState)) {
                condition = morningState;
                conditionRawState = morningRawState;
            } else {
                if (nightState != null) {
                    condition = String.format(WeatherTextFormatter.getPlaceholderText(), morningState, nightState);
                    conditionRawState = String.format(WeatherTextFormatter.getPlaceholderText(), morningRawState, nightRawState);
                } else {
                    condition = morningState;
                    conditionRawState = morningRawState;
                }
            }
        } else if (nightState != null) {
            condition = nightState;
            conditionRawState = nightRawState;
        } else {
            condition = liveState;
            conditionRawState = liveRawState;
        }
    }

    public String getCondition() {
        return condition;
    }

    public String getConditionRawState() {
        return conditionRawState;
    }

    public int getCurrentStateCode() {
        // Hours 6 to 18 count as day here. Unlike getCurrentState, this ignores the live report's
        // hour and uses the live code only as a last resort.
        if (LibTimeDefinition.getInstance().isDayOrEvening()) {
            return morningState != null ? morningStateCode : nightState != null ? nightStateCode : liveStateCode;
        }
        return nightState != null ? nightStateCode : morningState != null ? morningStateCode : liveStateCode;
    }

    public String getCurrentState() {
        if (LibTimeDefinition.getInstance().isDayOrEvening()) {
            String state = pickState(morningState, 8, false);
            return state != null ? state : WeatherTextFormatter.getUnknownText();
        } else {
            String state = pickState(nightState, 20, false);
            return state != null ? state : WeatherTextFormatter.getUnknownText();
        }
    }

    /**
     * Makes the same choice as getCurrentState but on raw texts, and falls back to a fixed literal
     * instead of WeatherText's default.
     */
    public String getCurrentStateDescription() {
        if (LibTimeDefinition.getInstance().isDayOrEvening()) {
            String raw = pickState(morningRawState, 8, true);
            return raw != null ? raw : "未知";
        } else {
            String raw = pickState(nightRawState, 20, true);
            return raw != null ? raw : "未知";
        }
    }

    /**
     * Derives the code from the chosen text, so it follows the live-state override and the default
     * text and can differ from getCurrentStateCode.
     */
    public int getCurrentStateCodeByName() {
        return WeatherTypeMatcher.getInstance().classify(getCurrentState());
    }

    /**
     * Order is morning, then night, then live, then WeatherText's default. getPrimaryStateCode
     * below uses the same order but ends at the live code, possibly -1.
     */
    public String getPrimaryState() {
        return morningState != null ? morningState
                : nightState != null ? nightState
                        : liveState != null ? liveState : WeatherTextFormatter.getUnknownText();
    }

    public int getPrimaryStateCode() {
        return morningState != null ? morningStateCode : nightState != null ? nightStateCode : liveStateCode;
    }

    /**
     * Reverse of getPrimaryState: night, then morning, then live, then the default text.
     */
    public String getNightPriorityState() {
        return nightState != null ? nightState
                : morningState != null ? morningState
                        : liveState != null ? liveState : WeatherTextFormatter.getUnknownText();
    }

    public int getNightPriorityStateCode() {
        return nightState != null ? nightStateCode : morningState != null ? morningStateCode : liveStateCode;
    }

    // The live state wins when it was reported in the same half of the day as the requested period.
    private String pickState(String state, int hour, boolean raw) {
        if (liveState == null) {
            return defaultStateForHour(state, hour, raw);
        }
        // The live hour is bucketed by the 8 to 19 rule, while the requested hour follows
        // TimeHelper's 6 to 18 window. For example, at 07:00 a live report from 06:00 buckets to
        // 20, so it does not replace the morning state.
        int periodHour = toPeriodHour(liveStateHour);
        if (periodHour == hour) {
            return raw ? liveRawState : liveState;
        }
        return orDefaultState(state, hour, raw);
    }

    /**
     * Without live data, a missing state for one half of the day is filled from the other half.
     * For example, no morning state at hour 8 yields the night state.
     */
    private String defaultStateForHour(String state, int hour, boolean raw) {
        if (state == null) {
            if (hour == 8) {
                return raw ? nightRawState : nightState;
            }
            if (hour == 20) {
                return raw ? morningRawState : morningState;
            }
            return state;
        }
        return state;
    }

    private String orDefaultState(String state, int hour, boolean raw) {
        if (state != null) return state;
        if (hour == 8) return raw ? nightRawState : nightState;
        if (hour == 20) return raw ? morningRawState : morningState;
        return raw ? liveRawState : liveState;
    }

    // Maps an hour of day to 8 (day, 8..19) or 20 (night).
    private static int toPeriodHour(int liveHour) {
        return liveHour >= 8 && liveHour < 20 ? 8 : 20;
    }

    @Override
    public String toString() {
        return "ConditionInfo [condition=" + condition + ", morningState=" + morningState
                + ", nightState=" + nightState + ", morningStateInt=" + morningStateCode
                + ", nightStateInt=" + nightStateCode + ", liveState=" + liveState
                + ", liveStateInt=" + liveStateCode + ", liveStateHour=" + liveStateHour + "]";
    }
}
