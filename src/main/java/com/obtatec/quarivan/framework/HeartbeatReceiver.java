/*
 * Handles the alarm broadcast. With auto update on, it runs the update when a network is
 * available, or otherwise marks it pending for NetworkChangeReceiver. With auto update off, it
 * cancels the alarm and clears the saved trigger time.
 */
package com.obtatec.quarivan.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.framework.log.Logger;

class HeartbeatReceiver extends BroadcastReceiver {

	final HeartManager manager;
	HeartbeatReceiver(HeartManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onReceive(Context context, Intent intent){
		Logger.V("HeartManager", "onReceive "+System.currentTimeMillis() + "," + manager.updateListener);
		
		if (manager.isAutoUpdateEnabled()) {
			if (manager.isNetworkAvailable()) {
				manager.triggerUpdate();
			} else {
				manager.pendingUpdate = true;
			}
		} else {
			manager.cancel();
		}
	}

}
