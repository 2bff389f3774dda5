package com.obtatec.amiweatherlock.lockscreen;

/**
 * Holds the lock service's Installable hook for the process.
 */
public class LockManager {
	private static final LockManager INSTANCE = new LockManager();

	private Installable installable;

	public static LockManager getInstance() {
		return INSTANCE;
	}

	public void setInstallable(Installable installable) {
		this.installable = installable;
	}
}
