/*
 * Turns telephony cell-location updates into delayed locate requests for AutoLocationManager.
 * Updates are ignored when there is no network or the location is null. GSM updates are keyed on
 * the location area code and rate-limited by the owner's lastCellTime. CDMA updates only compare
 * the whole location object with the previous one. Each accepted update cancels any queued
 * LocateTask and posts it again one second later, so a burst of updates leads to a single locate.
 */
package com.obtatec.quarivan.business.autolocate;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;

class CellStateListener extends PhoneStateListener {
    
    final AutoLocationManager owner;
    
    
    CellStateListener(AutoLocationManager owner) {
        super();
        this.owner = owner;
    }
    
    
    @Override
    public void onCellLocationChanged(final CellLocation location) {
        Logger.verbose("AutoLocationManager", "onCellLocationChanged()");
        if (NetworkCenter.getInstance().isConnected() && location != null) {
            if (location instanceof GsmCellLocation) {
                GsmCellLocation cellLocation = (GsmCellLocation) location;
                
                // Cell changes within 15 minutes of the last handled one are ignored.
                if (owner.lastLac != -1) {
                    // Example: after a cell handled at t=0, an update at t=600000 ms gives 600000
                    // < 900000 and is dropped; at t=900000 or later, the LAC comparison below
                    // runs.
                    if (owner.lastCellTime != 0 && (System.currentTimeMillis() - owner.lastCellTime) < 900000L) {
                        Logger.verbose("AutoLocationManager", "ignore this action!");
                        return;
                    }
                } else {
                    if (owner.lastCellTime != 0 && (System.currentTimeMillis() - owner.lastCellTime) < 900000L) {
                        Logger.verbose("AutoLocationManager", "ignore this action!");
                        return;
                    }
                    // First GSM cell since start or stop: record it and schedule a locate.
                    owner.lastCellLocation = location;
                    owner.lastCellTime = System.currentTimeMillis();
                    owner.lastLac = cellLocation.getLac();
                    owner.handler.removeCallbacks(owner.locateTask);
                    owner.handler.postDelayed(owner.locateTask, 1000L);
                    
                    Logger.verbose("AutoLocationManager", "cell area is  " + owner.lastLac);
                    return;
                }
                
                // A new cell in the same area leaves all state unchanged, including lastCellTime,
                // so no locate is scheduled and the window does not restart.
                if (owner.lastLac != cellLocation.getLac()) {
                    owner.lastCellLocation = location;
                    owner.lastCellTime = System.currentTimeMillis();
                    owner.lastLac = cellLocation.getLac();
                    owner.handler.removeCallbacks(owner.locateTask);
                    owner.handler.postDelayed(owner.locateTask, 1000L);
                }
            } else if (location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
                Logger.verbose("AutoLocationManager", "cdma cell location");
                Logger.verbose("AutoLocationManager",
					"id = " + cdmaLocation.getBaseStationId()
					+ ", latitude = "
					+ cdmaLocation.getBaseStationLatitude()
					+ ", longitude = "
					+ cdmaLocation.getBaseStationLongitude()
					+ ", netid = "
					+ cdmaLocation.getNetworkId()
					+ ", systemid = "
					+ cdmaLocation.getSystemId());
				// lastLac and lastCellTime are not touched on this path, so the 15-minute window
				// never applies to CDMA.
				if (!location.equals(owner.lastCellLocation)) {
					owner.lastCellLocation = location;
					owner.handler.removeCallbacks(owner.locateTask);
					owner.handler.postDelayed(owner.locateTask, 1000L);
				} else {
					Logger.verbose("AutoLocationManager", "location.equals(mLocation)");
				}
            }
        }
    }
    
}
