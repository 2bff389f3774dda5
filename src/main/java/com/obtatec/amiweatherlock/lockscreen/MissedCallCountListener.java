package com.obtatec.amiweatherlock.lockscreen;

/**
 * Receives the number of missed calls each time MissMessageManager counts them.
 */
public interface MissedCallCountListener {
	void onMissedCall(int count);
}
