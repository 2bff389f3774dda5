/*
 * Starts a version check when the network reports connected, but only once app data is
 * initialized. checkVersionIfNeeded still skips the fetch if a result exists or a check is
 * running.
 */
package com.obtatec.quarivan.framework.appupgrade;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.network.NetworkListener;

class NetworkChangeListener extends NetworkListener {
	final UpgradeManager upgradeManager;

	NetworkChangeListener(UpgradeManager upgradeManager) {
		this.upgradeManager = upgradeManager;
	}

	@Override
	public void onNetworkStateChanged(boolean connected) {
		if (AppDataHolder.getInstance().isInitialized() && connected) {
			upgradeManager.checkVersionIfNeeded();
		}
	}

}
