package com.obtatec.quarivan.business.activities;

/**
 * Wraps the activity's top-margin adjustment so that it can be posted as a Runnable.
 */
class ProvincesRefreshRunnable implements Runnable {

	final ProvincesActivity activity;

	ProvincesRefreshRunnable(ProvincesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adjustTopMargin();
	}
}
