/*
 * Listens for changes in network activity and asks the upgrade manager to check for an update, but
 * only once app data has loaded and the network has just become active.
 */
package com.obtatec.quarivan.framework.appupgrade;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.framework.DeviceRuntime;
import com.obtatec.framework.network.NetworkStateListener;
import com.obtatec.framework.log.Logger;

class ActiveStateListener extends NetworkStateListener {
    final UpgradeManager manager;

    ActiveStateListener(UpgradeManager upgradeManager) {
        manager = upgradeManager;
    }

    @Override
    public void onActiveChanged(boolean isActive) {
        Logger.v("UpgradeManager", "DeviceRuntime.isGioneeDevice() "
                + DeviceRuntime.isGioneeDevice() + ",usercame "
                + AppRuntime.getInstance().isDataLoaded()
                + ", active " + isActive);
        // If the network comes back before data has loaded, no check is made here.
        if (AppRuntime.getInstance().isDataLoaded() && isActive) {
            manager.checkUpdateIfNeeded();
        }
    }
}
