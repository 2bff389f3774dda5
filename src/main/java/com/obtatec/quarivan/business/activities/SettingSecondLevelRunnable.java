package com.obtatec.quarivan.business.activities;

/**
 * Wraps the activity's top-margin adjustment so that it can be posted as a Runnable.
 */
class SettingSecondLevelRunnable implements Runnable {

	final SettingSecendLevelActivity activity;

	SettingSecondLevelRunnable(SettingSecendLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adjustTopMargin();
	}
}
