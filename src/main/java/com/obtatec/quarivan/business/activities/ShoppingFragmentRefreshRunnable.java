package com.obtatec.quarivan.business.activities;

/**
 * Wraps the activity's pager-margin adjustment so that it can be posted as a Runnable.
 */
class ShoppingFragmentRefreshRunnable implements Runnable {

	final ShoppingFragmentActivity activity;

	ShoppingFragmentRefreshRunnable(ShoppingFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adjustViewPagerMargin();
	}
}
