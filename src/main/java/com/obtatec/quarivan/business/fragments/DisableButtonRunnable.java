/*
 * Posted by UpgradeListener.onVerifyFailure. Disables the fragment's updatePref, reached through
 * the listener.
 */
package com.obtatec.quarivan.business.fragments;

class DisableButtonRunnable implements Runnable {
    final UpgradeListener listener;

    DisableButtonRunnable(UpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.updatePref.setEnabled(false);
    }
}
