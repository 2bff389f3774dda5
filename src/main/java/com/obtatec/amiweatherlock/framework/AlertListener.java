/*
 * Callbacks that pass wind, umbrella and weather-alert text to a listener, each with a flag saying
 * whether to show it.
 */
package com.obtatec.amiweatherlock.framework;

public interface AlertListener {

	void onWindPowerChanged(String windPower, boolean show);

	void onUmbrellaChanged(String umbrella, boolean show);

	void onAlertWeatherChanged(String alert, boolean show);
}
