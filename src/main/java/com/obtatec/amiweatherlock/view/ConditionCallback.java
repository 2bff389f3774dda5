/*
 * Handles the result of a weather query. On success it stores the condition on the activity and,
 * once the activity is initialized, queues a weather refresh; a failed result changes nothing.
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.condition.WeatherCondition;

class ConditionCallback implements com.obtatec.amiweatherlock.condition.ConditionCallback {
	final LockMainView activity;

	ConditionCallback(LockMainView activity) {
		this.activity = activity;
	}

	@Override
	public void onConditionLoaded(WeatherCondition condition, boolean status) {
		if (status) {
			LockLog.logWithTag("Lock_MainActivity", "getCondition !!");
			activity.condition = condition;
			// refresh the weather view
			if (activity.initialized)
				activity.handler.sendEmptyMessage(20140620);
		}
	}
}
