/*
 * Handles the scheduled update broadcast: it logs the manager's state and Wi-Fi status, then
 * starts an update only on Wi-Fi, so an alarm that fires on mobile data or offline does nothing.
 */
package com.obtatec.quarivan.framework.g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.framework.log.Logger;

class NextUpdateReceiver extends BroadcastReceiver {

    final AutoUpdateManager manager;

    private NextUpdateReceiver(AutoUpdateManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.verbose("Weather_AutoUpdate",  "NextUpdateReceiver = " + manager.state + ", wifi = "
                + manager.networkMonitor.isWifi());   
        
        if (manager.networkMonitor.isWifi()) {
            // startUpdate itself ignores the call unless state is IDLE.
            manager.startUpdate();
        }
    }

}
