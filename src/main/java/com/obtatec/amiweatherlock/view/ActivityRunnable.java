/*
 * Runnable that asks a LockMainView to remove its lock view when it runs.
 */
package com.obtatec.amiweatherlock.view;

class ActivityRunnable implements Runnable {
	final LockMainView activity;

	ActivityRunnable(LockMainView activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.removeLockView();
	}
}
