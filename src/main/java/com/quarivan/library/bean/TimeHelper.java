/*
 * Classifies the device's current local hour into sections. It creates a fresh
 * android.text.format.Time set to now on every call, so results are never cached.
 */
package com.quarivan.library.bean;

import android.text.format.Time;

class TimeHelper {
    private static final int morningEndHour = 11;
    private static final int eveningStartHour = 17;
    private static final int eveningEndHour = 19;
    private static final int dayStartHour = 6;
    private static final int dayEndHour = 16;

    static boolean isMorning() {
        Time time = currentTime();
        // Morning is hours 6 through 11 inclusive, which overlaps the day section.
        return time.hour >= dayStartHour && time.hour <= morningEndHour;
    }

    // Day: 6..16, evening: 17..18, night: everything else.
    static LibTimeDefinition.TimeSection getTimeSection() {
        Time time = currentTime();
        if (time.hour <= dayEndHour && time.hour >= dayStartHour)
            return LibTimeDefinition.TimeSection.DAY;
        // eveningEndHour is exclusive, so hour 19 falls through to night, as do hours 0 to 5 and
        // 20 to 23.
        if (time.hour >= eveningStartHour && time.hour < eveningEndHour)
            return LibTimeDefinition.TimeSection.EVENING;
        return LibTimeDefinition.TimeSection.NIGHT;
    }

    private TimeHelper() {
    }

    private static Time currentTime() {
        Time time = new Time();
        time.setToNow();
        return time;
    }
}
