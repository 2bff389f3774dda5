/*
 * Runs from AutoLocationManager's handler and starts one location request, with the result going
 * to the owner's AutoLocateCallback. Its conditions are checked at run time, so a setting turned
 * off or a network lost during the delay cancels the request.
 */
package com.obtatec.quarivan.business.autolocate;

import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;

class LocateTask implements Runnable {
    
    final AutoLocationManager owner;
    
    
    LocateTask(AutoLocationManager owner) {
        this.owner = owner;
    }
    
    
    @Override
    public void run() {
        if (owner.settings.isAutoLocate() && NetworkCenter.getInstance().isConnected()
                && !CityLocationManager.getInstance().isLocating()) {
            Logger.verbose("AutoLocationManager", "auto locationing");
            CityLocationManager.getInstance().startLocating(owner.locationCallback, true);
        }
    }
    
}
