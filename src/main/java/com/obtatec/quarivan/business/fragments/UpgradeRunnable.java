/*
 * Posted by UpgradeCallback on a successful result. Reaches the fragment through the callback and
 * asks UpgradeManager to show the upgrade dialog for its activity, passing false.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.appupgrade.UpgradeManager;

class UpgradeRunnable implements Runnable {
    final UpgradeCallback callback;

    UpgradeRunnable(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UpgradeManager.getInstance().showUpgradeDialog(
                callback.fragment.getActivity(), false);
    }
}
