/*
 * Sorts the device's current hour into day periods using android.text.format.Time. The clock is
 * read afresh on each call, so results change as time passes.
 */
package com.weather.model;

import android.text.format.Time;

/**
 * 白天/傍晚/夜间时段计算的工具类。
 *
 */
class DayNightHelper {

    /** 上午 6 点——被视为白天的开始。 */
    private static final int DAY_START_HOUR = 6;
    /** 中午 11 点——上午的结束。 */
    private static final int MORNING_END_HOUR = 11;
    /** 下午 4 点——白天的结束。 */
    private static final int DAY_END_HOUR = 16;
    /** 下午 5 点——傍晚的开始。 */
    private static final int EVENING_START_HOUR = 17;
    /** 晚上 7 点——夜间的开始。 */
    private static final int NIGHT_START_HOUR = 19;

    private DayNightHelper() {}

    /**
     * True for hours 6 through 11 inclusive.
     */
    static boolean isMorning() {
        Time now = getCurrentTime();
        return now.hour >= DAY_START_HOUR && now.hour <= MORNING_END_HOUR;
    }

    /**
     * Hours 6-16 give DAY, 17-18 give EVENING, and 19-23 plus 0-5 give NIGHT. Because only the
     * hour is compared, 16:59 is still DAY.
     */
    static DayPeriod getDayPeriod() {
        Time now = getCurrentTime();
        if (now.hour <= DAY_END_HOUR && now.hour >= DAY_START_HOUR) {
            return DayPeriod.DAY;
        }
        if (now.hour >= EVENING_START_HOUR && now.hour < NIGHT_START_HOUR) {
            return DayPeriod.EVENING;
        }
        return DayPeriod.NIGHT;
    }

    /**
     * A new Time uses the default time zone, and setToNow fills it with the current moment.
     */
    private static Time getCurrentTime() {
        Time time = new Time();
        time.setToNow();
        return time;
    }
}
