/*
 * Classifies hours of the day into DAY, EVENING and NIGHT sections, or a morning flag. The
 * current-time methods first reload the clock into a shared static Time; getTimeSectionForHour
 * takes the hour directly.
 */
package com.obtatec.quarivan.framework.utils;

import android.text.format.Time;

import com.obtatec.quarivan.framework.utils.TimeDefinition.TimeSection;

/**
 * 整理所有的时间相关的类，输出天气和动画显示的时间段
 */
class TimeHelper {
    private static final int dayStartHour = 6;

    private static final int dayEndHour = 16;

    private static final int workStartHour = 8;

    private static final int workEndHour = 20;

    private static final int morningEndHour = 11;

    private static final int eveningStartHour = 17;

    private static final int eveningEndHour = 19;

    /**
     * Overwritten by refreshTime before each read, so it holds only the latest clock reading.
     */
    private static Time currentTime = null;

    private TimeHelper() {
    }

    /**
     * True from 6:00 up to, but not including, 11:00.
     */
    public static boolean isMorning() {
        refreshTime();
        if (currentTime.hour >= dayStartHour && currentTime.hour < morningEndHour) {
            return true;
        } else {
            return false;
        }
    }

    private static void refreshTime() {
        currentTime = new Time();
        currentTime.setToNow();
    }

    public static int getHour() {
        refreshTime();
        return currentTime.hour;
    }

    /**
     * Hours 6 to 16 inclusive are DAY and 17 to 18 are EVENING; all others (19 to 5) are NIGHT. So
     * 16 gives DAY, 17 gives EVENING and 19 gives NIGHT.
     */
    public static TimeSection getCurrentTimeSection() {
        refreshTime();
        if (currentTime.hour <= dayEndHour && currentTime.hour >= dayStartHour) {
            return TimeSection.DAY;
        }
        if (currentTime.hour >= eveningStartHour && currentTime.hour < eveningEndHour) {
            return TimeSection.EVENING;
        }
        return TimeSection.NIGHT;
    }

    /**
     * DAY covers the working-hours range 8 to 19; there is no EVENING section here.
     */
    public static TimeSection getDaytimeSection() {
        refreshTime();
        if (currentTime.hour < workEndHour && currentTime.hour >= workStartHour) {
            return TimeSection.DAY;
        }
        return TimeSection.NIGHT;
    }

    public static TimeSection getTimeSectionForHour(int hour) {
        if (hour <= dayEndHour && hour >= dayStartHour) {
            return TimeSection.DAY;
        }
        if (hour >= eveningStartHour && hour < eveningEndHour) {
            return TimeSection.EVENING;
        }
        return TimeSection.NIGHT;
    }
}
