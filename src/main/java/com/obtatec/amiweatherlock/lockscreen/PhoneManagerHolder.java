/*
 * Holds the single LockscreenPhoneManager, which is built and registered when this class is first
 * loaded.
 */
package com.obtatec.amiweatherlock.lockscreen;

class PhoneManagerHolder {
	public static LockscreenPhoneManager INSTANCE = new LockscreenPhoneManager();
	private PhoneManagerHolder() {
	}
}
