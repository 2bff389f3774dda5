/*
 * Maps each WeatherIndexBlockView.Index ordinal to a case number from 1 to 8 for use in switch statements;
 * any constant not listed here stays at 0.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.WeatherIndexBlockView.Index;

/**
 * Ordinal lookup table for switches over {@link Index}.
 */
class WeatherTypeSwitchMap {
	static final int[] indexTypeSwitchMap = new int[Index.values().length];

	static {
		// Each entry has its own try, so a constant that is missing from the enum at runtime
		// raises NoSuchFieldError for that entry only, leaving the others set and class loading
		// intact.
		try {
			indexTypeSwitchMap[Index.BODYFEEL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexTypeSwitchMap[Index.WINDPOWER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexTypeSwitchMap[Index.ULTRAVIOLETRAY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexTypeSwitchMap[Index.HUMIDITY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexTypeSwitchMap[Index.UMBRELLA.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexTypeSwitchMap[Index.DRESSING.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexTypeSwitchMap[Index.WASHCAR.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexTypeSwitchMap[Index.TOUR.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
	}

}
