/*
 * Callback for an incoming call that starts to ring.
 */
package com.obtatec.amiweatherlock.lockscreen;

public interface PhoneStateListener {
	void onPhoneRinging();
}
