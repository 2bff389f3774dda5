package com.obtatec.quarivan.business.activities;

/**
 * Wraps the activity's refresh so that it can be posted as a Runnable.
 */
class ProvincesRefreshRunnable implements Runnable {

	final ProvincesActivity activity;

	ProvincesRefreshRunnable(ProvincesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
}
