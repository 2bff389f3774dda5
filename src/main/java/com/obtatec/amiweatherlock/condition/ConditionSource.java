/*
 * Template for condition lookups: load asks the subclass for a city, then passes it to the
 * subclass query.
 */
package com.obtatec.amiweatherlock.condition;

public abstract class ConditionSource {

	public WeatherCondition load() {
		return queryCondition(getCity());
	}

	/**
	 * The city may be null, and both subclasses ignore it.
	 */
	protected abstract WeatherCondition queryCondition(String city);
		
	protected abstract String getCity();
}
