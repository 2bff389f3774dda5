/*
 * On each connectivity broadcast, runs an update when a network is up, auto update is on, and
 * either an alarm was missed offline or resumeOnNetwork is false, then clears the missed flag.
 */
package com.obtatec.quarivan.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {

	final HeartManager manager;
	
	NetworkChangeReceiver(HeartManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (manager.isNetworkAvailable()
				&& manager.isAutoUpdateEnabled()
				&& (manager.pendingUpdate || !manager.resumeOnNetwork)) {
			manager.triggerUpdate();
			manager.pendingUpdate = false;
		}
	}
}
