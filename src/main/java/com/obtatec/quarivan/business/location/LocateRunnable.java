/*
 * When the owner's handler runs it, this starts locating only if auto-locate is on, the network is
 * connected and CityLocationManager is not already running. That keeps repeated posts from
 * starting overlapping sessions.
 */
package com.obtatec.quarivan.business.location;

import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.framework.network.NetworkCenter;

class LocateRunnable implements Runnable {
    final AutoLocationManager owner;

    LocateRunnable(AutoLocationManager owner) {
        super();
        this.owner = owner;
    }
	
	@Override
	public void run() {
        if (owner.appSettings.isAutoLocate() && NetworkCenter.getInstance().isConnected()
                && !CityLocationManager.getInstance().isRunning()) {
            CityLocationManager.getInstance().start(owner.addCallback, true);
        }
    }
}
