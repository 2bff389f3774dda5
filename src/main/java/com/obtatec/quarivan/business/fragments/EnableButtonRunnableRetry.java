/*
 * Posted by UpgradeListener.onFailure. Enables updatePref again, with the same effect as
 * EnableButtonRunnable.
 */
package com.obtatec.quarivan.business.fragments;

class EnableButtonRunnableRetry implements Runnable {
    final UpgradeListener listener;

    EnableButtonRunnableRetry(UpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.updatePref.setEnabled(true);
    }
}
