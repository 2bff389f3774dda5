/*
 * Passes each badge count it receives straight to the activity's setBadgeCount.
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.amiweatherlock.monitor.BadgeCountCallback;

class IndexListener implements BadgeCountCallback {
	final LockMainView activity;

	IndexListener(LockMainView activity) {
		this.activity = activity;
	}

	@Override
	public void onBadgeCount(int count) {
		activity.setBadgeCount(count);
	}
}
