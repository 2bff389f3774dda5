/*
 * Posted when a download starts; it disables the update entry until a success or failure runnable
 * enables it again.
 */
package com.obtatec.quarivan.business.fragments;

class UpgradeUnavailableRunnable implements Runnable {

    final UpgradeStatusListener listener;

    UpgradeUnavailableRunnable(UpgradeStatusListener upgradestatuslistener) {
        listener = upgradestatuslistener;
    }

    @Override
    public void run() {
        listener.fragment.updatePref.setEnabled(false);
    }
}
