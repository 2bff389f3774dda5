/*
 * Lazy holder: the JVM creates the LockScreenState instance the first time this class is accessed.
 */
package com.obtatec.amiweatherlock.framework;

class LockscreenPrefsHolder {
	public static final LockScreenState instance = new LockScreenState(
			AppContext.mAppContext);

	private LockscreenPrefsHolder() {
	}
}
