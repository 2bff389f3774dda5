/*
 * Posted when an upgrade reports failure; it re-enables the fragment's update entry so another
 * check can start.
 */
package com.obtatec.quarivan.business.fragments;

class UpgradeFailedRunnable implements Runnable {

    final UpgradeStatusListener listener;

    UpgradeFailedRunnable(UpgradeStatusListener upgradestatuslistener) {
        listener = upgradestatuslistener;
    }

    @Override
    public void run() {
        listener.fragment.updatePref.setEnabled(true);
    }
}
