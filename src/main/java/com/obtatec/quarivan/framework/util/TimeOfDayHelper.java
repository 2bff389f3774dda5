/*
 * Classifies the current local hour into day periods, resetting a shared static Time to now on
 * every call. DAY covers hours 6 to 16 inclusive, EVENING covers 17 and 18, and NIGHT the rest;
 * morning is hours 6 to 10.
 */
package com.obtatec.quarivan.framework.util;

import android.text.format.Time;

class TimeOfDayHelper {

	private static Time time;
	private static final int EVENING_START_HOUR = 17;
	private static final int EVENING_END_HOUR = 19;
	private static final int DAY_START_HOUR = 6;
	private static final int DAY_END_HOUR = 16;
	private static final int MORNING_END_HOUR = 11;

	private TimeOfDayHelper() {
	}

	public static boolean isMorning() {
		refreshTime();
		return time.hour >= DAY_START_HOUR && time.hour < MORNING_END_HOUR;
	}

	public static DayPeriod getTimeOfDay() {
		refreshTime();
		// Example: 16:59 has hour 16 and is DAY, 17:30 is EVENING, and 19:00 and 5:00 are NIGHT.
		if (time.hour <= DAY_END_HOUR && time.hour >= DAY_START_HOUR) {
			return DayPeriod.DAY;
		} else if (time.hour >= EVENING_START_HOUR && time.hour < EVENING_END_HOUR) {
			return DayPeriod.EVENING;
		} else {
			return DayPeriod.NIGHT;
		}
	}

	private static void refreshTime() {
		time = new Time();
		time.setToNow();
	}
}
