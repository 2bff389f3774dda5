/*
 * Three parts of the day; fromName throws for names outside these constants.
 */
package com.weather.model;

enum DayPeriod {
	DAY, EVENING, NIGHT;

	public static DayPeriod fromName(final String name) {
		return Enum.valueOf(DayPeriod.class, name);
	}
}
