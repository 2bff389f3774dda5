/*
 * Callback through which a background condition fetch reports its result and whether it succeeded.
 */
package com.obtatec.amiweatherlock.condition;

public interface ConditionCallback {
	void onConditionLoaded(WeatherCondition condition, boolean success);
}
