/*
 * Receives the result of a version check started by SettingPrefsFragment.checkUpgrade and posts
 * the follow-up to the static handler. A newer version leads to UpgradeCheckRunnable; otherwise
 * UpgradeFailedToastRunnable shows the current_newest string. Check errors produce nothing.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.appupgrade.AppVersionInfo;
import com.obtatec.quarivan.framework.appupgrade.UpgradeCheckCallback;

class SettingUpgradeListener implements UpgradeCheckCallback {

    final SettingPrefsFragment fragment;

    SettingUpgradeListener(SettingPrefsFragment settingpreffragment) {
        fragment = settingpreffragment;
    }

    @Override
    public void onCheckResult(boolean hasNewUpdate, AppVersionInfo appversioninfo) {
        if (hasNewUpdate) {
            SettingPrefsFragment.handler.post(new UpgradeCheckRunnable(this));
        } else {
            SettingPrefsFragment.handler.post(new UpgradeFailedToastRunnable(this));
        }
    }

    @Override
    public void onCheckError() {
    }
}
