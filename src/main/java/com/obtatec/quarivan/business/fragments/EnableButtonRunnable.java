/*
 * Posted by UpgradeListener.onSuccess. Enables the fragment's updatePref through the listener's
 * fragment reference.
 */
package com.obtatec.quarivan.business.fragments;

class EnableButtonRunnable implements Runnable {
    final UpgradeListener listener;

    EnableButtonRunnable(UpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.updatePref.setEnabled(true);
    }
}
