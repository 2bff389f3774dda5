/*
 * On each screen-off broadcast, submits a weather fetch whose result goes through
 * ConditionUpdateCallback to the owner's time-update listener.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.amiweatherlock.condition.ConditionFetchTask;
import com.obtatec.amiweatherlock.condition.RequestDispatcher;
import com.obtatec.amiweatherlock.framework.Logger;

class ScreenOffReceiver extends BroadcastReceiver {
	final LockscreenTimeUpdateManager owner;

	ScreenOffReceiver(LockscreenTimeUpdateManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_SCREEN_OFF)) {
			Logger.d("LockscreenTimeUpdateManager", "mReceiver-->" + action);
			ConditionFetchTask task = new ConditionFetchTask(new ConditionUpdateCallback(this));
			// Reusing one key means only the latest fetch reports; an earlier fetch still loads,
			// but its callback is skipped.
			RequestDispatcher.getInstance().submitNamed("update_all", task);
		}
	}
}
