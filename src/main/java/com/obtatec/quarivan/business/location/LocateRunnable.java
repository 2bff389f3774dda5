package com.obtatec.quarivan.business.location;

import com.obtatec.quarivan.framework.location.LocationManager2;
import com.obtatec.framework.network.NetworkCenter;

class LocateRunnable implements Runnable {
    final AutoLocationManager owner;

    LocateRunnable(AutoLocationManager owner) {
        super();
        this.owner = owner;
    }
	
	@Override
	public void run() {
        // The setting and connection are checked again at run time because the run is posted. It
        // skips while a location run is active.
        if (owner.appSettings.isAutoLocate() && NetworkCenter.getInstance().isConnected()
                && !LocationManager2.getInstance().isRunning()) {
            LocationManager2.getInstance().start(owner.addCallback, true);
        }
    }
}
