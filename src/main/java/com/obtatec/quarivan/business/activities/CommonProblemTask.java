/*
 * Runnable that calls startSplashActivity on its CommonProblemActivity each time it runs.
 */
package com.obtatec.quarivan.business.activities;

class CommonProblemTask implements Runnable {
	final CommonProblemActivity activity;

	CommonProblemTask(final CommonProblemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startSplashActivity();
	}

}
