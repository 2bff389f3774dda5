/*
 * Holds the single DayPeriodChecker, created when this holder class is initialized.
 */
package com.weather.model;

final class DayPeriodCheckerHolder {

	static final DayPeriodChecker instance = new DayPeriodChecker();

	private DayPeriodCheckerHolder() {
	}

}
