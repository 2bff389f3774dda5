/*
 * Runnable that calls startSplashActivity on its PrewarningActivity each time it runs.
 */
package com.obtatec.quarivan.business.activities;

class PrewarningTask implements Runnable {
	final PrewarningActivity activity;

	PrewarningTask(final PrewarningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startSplashActivity();
	}

}
