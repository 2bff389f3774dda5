/*
 * Reacts to the connectivity broadcasts registered by HeartbeatManager.init. Once a network is
 * available and the auto-update setting is on, it runs an update in two cases: an alarm fired
 * while offline (missedUpdate), or the manager's separate autoUpdateEnabled flag is false. It then
 * clears missedUpdate.
 */
package com.obtatec.quarivan.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityChangeReceiver extends BroadcastReceiver {

    final HeartbeatManager heartbeatManager;
    
    ConnectivityChangeReceiver(HeartbeatManager heartbeatManager) {
        this.heartbeatManager = heartbeatManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (heartbeatManager.isNetworkAvailable()) {
            if (heartbeatManager.isAutoUpdateEnabled()) {
                if (heartbeatManager.missedUpdate || !heartbeatManager.autoUpdateEnabled) {
                    heartbeatManager.triggerUpdate();
                    heartbeatManager.missedUpdate = false;
                }
            }
        }
    }
}
