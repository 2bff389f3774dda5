/*
 * Classifies the current local hour into periods using one shared Time object. Each query
 * refreshes that object to the current time before reading its hour field.
 */
package com.obtatec.amiweatherlock.framework;

import android.text.format.Time;

/**
 * Provides time-of-day related services.
 */
class TimeOfDay {
    private static Time cachedTime;

    private static final int DAY_START_HOUR = 6;
    private static final int DAY_END_HOUR = 16;
    private static final int EVENING_START_HOUR = 17;
    private static final int EVENING_END_HOUR = 19;
    /**
     * isMorning uses this value as an exclusive bound, so morning covers hours 6 through 10.
     */
    private static final int MORNING_END_HOUR = 11;

    private TimeOfDay() {
    }

    /**
     * Check if the local time is between 6AM and 11AM.
     *
     * @return true if between 6AM and 11AM; false otherwise.
     */
    public static boolean isMorning() {
        refreshTime();
        return cachedTime.hour >= DAY_START_HOUR && cachedTime.hour < MORNING_END_HOUR;
    }

    /**
     * Get the current period of a 24-hour day denoted by {@link DayPeriod}.
     *
     * @return the period.
     */
    public static DayPeriod currentPeriod() {
        refreshTime();
        // Hours 6 to 16 inclusive are day, 17 and 18 are evening, and every other hour, 19 through
        // 5, is night. For example, 16:59 is day and 19:00 is night.
        if (cachedTime.hour <= DAY_END_HOUR && cachedTime.hour >= DAY_START_HOUR) {
            return DayPeriod.DAY;
        } else if (cachedTime.hour >= EVENING_START_HOUR && cachedTime.hour < EVENING_END_HOUR) {
            return DayPeriod.EVENING;
        } else {
            return DayPeriod.NIGHT;
        }
    }

    /**
     * Get the current time.
     */
    private static void refreshTime() {
        // Lazy creation of time object
        if (cachedTime == null) {
            cachedTime = new Time();
        }
        cachedTime.setToNow();
    }
}
