/*
 * Sorts the current hour into DAY, EVENING or NIGHT and tests for morning. All calls share one
 * static Time object, which is reset to now before each check.
 */
package com.obtatec.amiweatherlock.framework;

import android.text.format.Time;

import com.obtatec.amiweatherlock.framework.LockscreenTime.TimeSection;

/**
 * 按当前小时划分时间段：6-10点为早上，6-16点为白天，17-18点为傍晚，其余为夜晚。
 */
class TimeSectionHelper {

	private static Time time;

	private TimeSectionHelper() {
	}

	public static boolean isMorning() {
		updateTime();
		return time.hour >= Morning.MORNING_START_HOUR
				&& time.hour < Morning.MORNING_END_HOUR;
	}

	private static void updateTime() {
		if (time == null) {
			time = new Time();
		}
		time.setToNow();
	}

	public static TimeSection getTimeSection() {
		updateTime();
		// Example: hour 16 is DAY because the day end bound is inclusive. Hour 19 is NIGHT because
		// the evening end bound is exclusive, and hours 0 to 5 are NIGHT as well.
		if (time.hour <= Day.DAY_END_HOUR && time.hour >= Day.DAY_START_HOUR) {
			return TimeSection.DAY;
		} else if (time.hour >= Evening.EVENING_START_HOUR
				&& time.hour < Evening.EVENING_END_HOUR) {
			return TimeSection.EVENING;
		} else {
			return TimeSection.NIGHT;
		}
	}

	private static final class Morning {
		private static final int MORNING_START_HOUR = 6;
		/**
		 * The end bound is exclusive, so morning covers hours 6 to 10.
		 */
		private static final int MORNING_END_HOUR = 11;
	}

	private static final class Day {
		private static final int DAY_START_HOUR = 6;
		private static final int DAY_END_HOUR = 16;
	}

	private static final class Evening {
		private static final int EVENING_START_HOUR = 17;
		private static final int EVENING_END_HOUR = 19;
	}
}
