/*
 * Stores a changed weather condition on the activity and queues a weather refresh, but only while
 * the lock shows (WallpaperState.isUpdating); otherwise the change is dropped.
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.amiweatherlock.framework.WallpaperState;
import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.condition.WeatherCondition;

class ConditionListener implements com.obtatec.amiweatherlock.lockscreen.ConditionListener {
	final LockMainView activity;

	ConditionListener(LockMainView activity) {
		this.activity = activity;
	}

	@Override
	public void onConditionChanged(WeatherCondition condition) {
		LockLog.logWithTag("Lock_MainActivity", "mConditionManager null ");
		if (WallpaperState.isUpdating) {

			activity.condition = condition;
			// refresh the weather view
			activity.handler.removeMessages(20140620);
			activity.handler.sendEmptyMessage(20140620);
		}
	}
}
