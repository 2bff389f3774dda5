package com.obtatec.quarivan.business.location;

import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.framework.network.NetworkCenter;

class DelayedLocateRunnable implements Runnable {

    final AutoLocationManager owner;

    DelayedLocateRunnable(AutoLocationManager owner) {
        super();
        this.owner = owner;
    }
	
	@Override
	public void run() {
        // Unlike LocateRunnable, this also skips while CityLocationManager reports that it is
        // locating, since it runs after a delay.
        if (!CityLocationManager.getInstance().isLocating() && owner.appSettings.isAutoLocate()
                && NetworkCenter.getInstance().isConnected()
                && !CityLocationManager.getInstance().isRunning()) {

            CityLocationManager.getInstance().start(owner.addCallback, true);
        }
    }
}
