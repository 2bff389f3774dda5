package com.obtatec.amiweatherlock.framework;

/**
 * Callbacks that pass a string value together with a flag.
 */
public interface AlertListener {

	void updateSupport(String city, boolean alert);

	void updateAudio(String umbrella, boolean alert);

	void updateBackground(String alert, boolean alarmClock);
}
