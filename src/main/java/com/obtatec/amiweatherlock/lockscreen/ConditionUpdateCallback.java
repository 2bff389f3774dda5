/*
 * Passes a finished condition fetch to the time-update listener of the manager that owns the
 * screen-off receiver, with loadFailed as the inverse of success. It runs on an executor worker
 * thread, not the main thread.
 */
package com.obtatec.amiweatherlock.lockscreen;

import com.obtatec.amiweatherlock.condition.ConditionCallback;
import com.obtatec.amiweatherlock.condition.WeatherCondition;
import com.obtatec.amiweatherlock.framework.Logger;

class ConditionUpdateCallback implements ConditionCallback {
	final ScreenOffReceiver receiver;

	ConditionUpdateCallback(ScreenOffReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public void onConditionLoaded(WeatherCondition condition, boolean success) {
		Logger.d("LockscreenTimeUpdateManager", "mReceiver-->" + success);
		// The listener is read at delivery time, so one set after the fetch started still gets the
		// result.
		if (receiver.owner.listener != null) {
			receiver.owner.listener.onTimeUpdated(condition, !success);
		}
	}
}
