/*
 * Condition source that finds nothing: load always returns null, which a fetch task reports as a
 * failed load.
 */
package com.obtatec.amiweatherlock.condition;

public class NullConditionSource extends ConditionSource {

	@Override
	protected WeatherCondition queryCondition(String city) {
		return null;
	}

	@Override
	protected String getCity() {
		return null;
	}
}
