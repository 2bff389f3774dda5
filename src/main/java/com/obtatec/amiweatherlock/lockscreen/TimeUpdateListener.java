/*
 * Receives a time refresh with the latest condition; loadFailed is true when the fetch returned
 * null.
 */
package com.obtatec.amiweatherlock.lockscreen;

import com.obtatec.amiweatherlock.condition.WeatherCondition;

public interface TimeUpdateListener {

	void onTimeUpdated(WeatherCondition condition, boolean loadFailed);

}
