package com.obtatec.amiweatherlock.lockscreen;

/**
 * Hook that LockManager holds for the lock service: install() when the lock is to be put in place,
 * remove() when it is taken away.
 */
public interface Installable {
	void install();

	void remove();
}
