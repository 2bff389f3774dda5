/*
 * Turns every time, time-zone or tick broadcast into one refresh message on the owner's Handler.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.amiweatherlock.framework.Logger;

class TimeChangeReceiver extends BroadcastReceiver {
	final LockscreenTimeUpdateManager owner;

	TimeChangeReceiver(LockscreenTimeUpdateManager lockscreenTimeUpdateManager) {
		super();
		this.owner = lockscreenTimeUpdateManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d("LockscreenTimeUpdateManager", "mReceiver-->" + intent.getAction());
		// Removing queued copies first collapses a burst of broadcasts into a single pending
		// message with this code.
		owner.mHandler.removeMessages(20140619);
		owner.mHandler.sendEmptyMessage(20140619);
	}
}
