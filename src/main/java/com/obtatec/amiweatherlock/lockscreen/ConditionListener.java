/*
 * Callback for a changed weather condition.
 */
package com.obtatec.amiweatherlock.lockscreen;

import com.obtatec.amiweatherlock.condition.WeatherCondition;

public interface ConditionListener {
	void onConditionChanged(WeatherCondition condition);
}
