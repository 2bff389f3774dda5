/*
 * Installed on UpgradeManager by SettingPrefsFragment.onCreate. It turns each upgrade state change
 * into a runnable posted to the static handler: success and failure re-enable the update entry,
 * and the start of a download disables it.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.appupgrade.UpgradeStateListener;

class UpgradeStatusListener implements UpgradeStateListener {

    final SettingPrefsFragment fragment;

    UpgradeStatusListener(SettingPrefsFragment settingpreffragment) {
        fragment = settingpreffragment;
    }

    @Override
    public void onSuccess() {
        SettingPrefsFragment.handler.post(new UpgradeSuccessRunnable(this));
    }

    @Override
    public void onFailure() {
        SettingPrefsFragment.handler.post(new UpgradeFailedRunnable(this));
    }

    @Override
    public void onDownloadStart() {
        SettingPrefsFragment.handler.post(new UpgradeUnavailableRunnable(this));
    }
}
