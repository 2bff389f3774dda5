/*
 * Answers day, evening, night and morning questions by delegating to TimeOfDay, which reads the
 * clock on every call. The single instance lives in DayNightCheckerHolder, and the class itself
 * keeps no state.
 */
package com.obtatec.amiweatherlock.framework;

/**
 * Provides time-of-day checking service.
 * <p/>
 * For static access to the checker, call {@link #getInstance()}.
 */
public final class DayNightChecker {
    DayNightChecker() {
    }

    public static DayNightChecker getInstance() {
        return DayNightCheckerHolder.checker;
    }

    /**
     * Check for day time.
     *
     * @param allowEvening use evening as well as day time.
     * @return true if it is evening or day time; false otherwise.
     */
    public boolean isDaylight(boolean allowEvening) {
        // With allowEvening, hours 6 to 18 count as daylight; without it, only hours 6 to 16 do.
        // At 17:30 this returns true when allowEvening is true and false when it is false.
        DayPeriod period = TimeOfDay.currentPeriod();
        if (allowEvening) {
            return period.equals(DayPeriod.DAY) || period.equals(DayPeriod.EVENING);
        } else {
            return period.equals(DayPeriod.DAY);
        }
    }

    /**
     * Check for day time only.
     *
     * @return true if it is day time; false otherwise.
     */
    public boolean isDay() {
        return isDaylight(false);
    }

    /**
     * Check for evening as well as day time.
     *
     * @return true if it is evening or day time; false otherwise.
     */
    public boolean isDayOrEvening() {
        return isDaylight(true);
    }

    /**
     * Check if the local time is between 6AM and 11AM.
     *
     * @return true if between 6AM and 11AM; false otherwise.
     */
    public boolean isMorning() {
        return TimeOfDay.isMorning();
    }

    public boolean isNight() {
        // Night is every hour outside 6 to 18, so 19:00 through 05:59.
        DayPeriod period = TimeOfDay.currentPeriod();
        return period.equals(DayPeriod.NIGHT);
    }

    public boolean isEvening() {
        // Evening covers only 17:00 to 18:59.
        DayPeriod period = TimeOfDay.currentPeriod();
        return period.equals(DayPeriod.EVENING);
    }

    public DayPeriod currentPeriod() {
        return TimeOfDay.currentPeriod();
    }
}
