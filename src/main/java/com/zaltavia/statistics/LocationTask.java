/*
 * Runnable that, when run, turns listening on the shared CellInfoManager instance on or off,
 * following the flag fixed at construction.
 */
package com.zaltavia.statistics;

import com.zaltavia.statistics.cell.CellInfoManager;

final class LocationTask implements Runnable {
    final boolean enabled;

    LocationTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        CellInfoManager cellInfoManager = CellInfoManager.getInstance();
        cellInfoManager.setListening(this.enabled);
    }
}
