package com.obtatec.quarivan.business.location;

import com.obtatec.quarivan.framework.location.LocationManager2;
import com.obtatec.framework.network.NetworkCenter;

class DelayedLocateRunnable implements Runnable {

    final AutoLocationManager owner;

    DelayedLocateRunnable(AutoLocationManager owner) {
        super();
        this.owner = owner;
    }
	
	@Override
	public void run() {
        // Unlike LocateRunnable, this also skips while LocationManager2 reports that it is
        // locating, since it runs after a delay.
        if (!LocationManager2.getInstance().isLocating() && owner.appSettings.isAutoLocate()
                && NetworkCenter.getInstance().isConnected()
                && !LocationManager2.getInstance().isRunning()) {

            LocationManager2.getInstance().start(owner.addCallback, true);
        }
    }
}
