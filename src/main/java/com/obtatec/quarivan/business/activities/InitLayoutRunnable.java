/*
 * Runs ManageCityActivity.adjustLayoutMargins on whichever thread or queue executes it.
 */
package com.obtatec.quarivan.business.activities;

class InitLayoutRunnable implements Runnable {
	final ManageCityActivity activity;

	InitLayoutRunnable(ManageCityActivity activity) {
		this.activity = activity;

	}

	@Override
	public void run() {
		activity.adjustLayoutMargins();
	}
}
