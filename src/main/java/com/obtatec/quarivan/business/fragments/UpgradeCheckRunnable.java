/*
 * Runs on the handler's thread after a check finds a newer version. It asks the UpgradeManager
 * singleton to show its upgrade dialog over the fragment's activity, passing false.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.appupgrade.UpgradeManager;

class UpgradeCheckRunnable implements Runnable {

    final SettingUpgradeListener listener;

    UpgradeCheckRunnable(SettingUpgradeListener settingupgradelistener) {
        listener = settingupgradelistener;
    }

    @Override
    public void run() {
        UpgradeManager upgrademanager = UpgradeManager.getInstance();
        upgrademanager.showUpgradeDialog(listener.fragment.getActivity(), false);
    }
}
