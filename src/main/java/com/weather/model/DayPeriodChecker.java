/*
 * Answers questions about the current part of the day by asking DayNightHelper again on every
 * call, so results change as time passes. isSourceReady simply returns DayNightHelper.isMorning().
 */
package com.weather.model;

final class DayPeriodChecker {

	static DayPeriodChecker getInstance() {
		return DayPeriodCheckerHolder.instance;
	}


	/**
	 * When includeEvening is true, both DAY and EVENING count as daytime.
	 */
	boolean isDaytime(final boolean includeEvening) {
		final DayPeriod dn = DayNightHelper.getDayPeriod();
		return includeEvening ? dn.equals(DayPeriod.DAY)
				|| dn.equals(DayPeriod.EVENING) : dn.equals(DayPeriod.DAY);
	}


	boolean isDay() {
		return isDaytime(false);
	}


	boolean isDayOrEvening() {
		return isDaytime(true);
	}


	boolean isSourceReady() {
		return DayNightHelper.isMorning();
	}


	boolean isNight() {
		return DayNightHelper.getDayPeriod().equals(DayPeriod.NIGHT);
	}


	boolean isEvening() {
		return DayNightHelper.getDayPeriod().equals(DayPeriod.EVENING);
	}


	DayPeriod getCurrentPeriod() {
		return DayNightHelper.getDayPeriod();
	}

}
