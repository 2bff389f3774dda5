/*
 * Handles the heartbeat alarm. With auto update on, it runs an update when online, or sets
 * missedUpdate for ConnectivityChangeReceiver when offline. With auto update off, it cancels the
 * alarm and resets the stored time.
 */
package com.obtatec.quarivan.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HeartbeatAlarmReceiver extends BroadcastReceiver {

    final HeartbeatManager heartbeatManager;
    
    HeartbeatAlarmReceiver(HeartbeatManager heartbeatManager) {
        this.heartbeatManager = heartbeatManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (heartbeatManager.isAutoUpdateEnabled()) {
            if (heartbeatManager.isNetworkAvailable()) {
                heartbeatManager.triggerUpdate();
            } else {
                heartbeatManager.missedUpdate = true;
            }
        } else {
            heartbeatManager.cancel();
        }
    }
}
