/*
 * Turns system cell-location callbacks into delayed locate requests for AutoLocationManager. It
 * reads the GSM area code or the CDMA network id and compares it with the owner's
 * lastLocationCode. It also debounces: each qualifying change cancels the pending
 * DelayedLocateRunnable and posts it again after 1000 ms. Changes arriving at 0 s and 0.6 s
 * therefore produce a single run at 1.6 s.
 */
package com.obtatec.quarivan.business.location;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.obtatec.framework.network.NetworkCenter;

class CellLocationListener extends PhoneStateListener {

    final AutoLocationManager owner;

    CellLocationListener(AutoLocationManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {

        NetworkCenter monitor = NetworkCenter.getInstance();
        // Offline, or with no location, nothing is scheduled, and any run already pending stays
        // queued.
        if (!monitor.isConnected() || location == null) {
            return;
        }

        int newCode = -1;
        if (location instanceof GsmCellLocation) {
            GsmCellLocation cellLocation = (GsmCellLocation) location;
            newCode = cellLocation.getLac();
        } else if (location instanceof CdmaCellLocation) {
            CdmaCellLocation cellLocation = (CdmaCellLocation) location;
            newCode = cellLocation.getNetworkId();
        } else {
            return;
        }

        if (newCode != -1) {
            // An unchanged area code schedules nothing.
            if (owner.lastLocationCode != newCode) {
                owner.mHandler.removeCallbacks(owner.delayedLocateRunnable);
                owner.mHandler.postDelayed(owner.delayedLocateRunnable, 1000L);
            }
        } else {
            // No area code known: locate after the delay anyway.
            owner.mHandler.removeCallbacks(owner.delayedLocateRunnable);
            owner.mHandler.postDelayed(owner.delayedLocateRunnable, 1000L);

        }
    }
}
