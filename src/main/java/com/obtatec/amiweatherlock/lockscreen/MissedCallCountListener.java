package com.obtatec.amiweatherlock.lockscreen;

/**
 * Receives the number of missed calls each time MissMessageManager counts them.
 */
public interface StateChangeListener {
	void onMissedCall(int count);
}
