/*
 * Holds the single LockScreenDetector, which is created when getInstance first loads this class.
 */
package com.obtatec.quarivan.business.services;

final class SingletonHolder {

	static final LockScreenDetector INSTANCE = new LockScreenDetector();

	private SingletonHolder() {

	}

}
