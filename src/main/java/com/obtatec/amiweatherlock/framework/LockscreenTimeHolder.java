/*
 * Lazy holder whose class initialisation creates the single LockscreenTime instance.
 */
package com.obtatec.amiweatherlock.framework;

final class LockscreenTimeHolder {

	static final LockscreenTime instance = new LockscreenTime();

	private LockscreenTimeHolder() {
	}
}
