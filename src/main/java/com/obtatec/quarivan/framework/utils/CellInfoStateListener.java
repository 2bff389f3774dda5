/*
 * Passes telephony callbacks to a CellInfoManager: it clears the manager's valid flag when the
 * cell location changes and stores each signal reading as raw ASU.
 */
package com.obtatec.quarivan.framework.utils;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;

class CellInfoStateListener extends PhoneStateListener {
    final CellInfoManager cellInfoManager;

    CellInfoStateListener(CellInfoManager cellInfoManager, CellInfoManager cellInfoManager2) {
        super();
        this.cellInfoManager = cellInfoManager;
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        // Forces the next getter to call update().
        this.cellInfoManager.valid = false;
    }

    @Override
    public void onSignalStrengthChanged(int asu) {
        this.cellInfoManager.signalStrength = asu;
    }
}
