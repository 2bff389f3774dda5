/*
 * Posted on upgrade success; it enables the update entry again, undoing what
 * UpgradeUnavailableRunnable did when the download started.
 */
package com.obtatec.quarivan.business.fragments;

class UpgradeSuccessRunnable implements Runnable {

    final UpgradeStatusListener listener;

    UpgradeSuccessRunnable(UpgradeStatusListener upgradestatuslistener) {
        listener = upgradestatuslistener;
    }

    @Override
    public void run() {
        listener.fragment.updatePref.setEnabled(true);
    }
}
