/*
 * Receives the outcome of an upgrade check for a SettingPrefsFragment. It posts the matching UI
 * step to SettingPrefsFragment.handler instead of running it inside the callback.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.appupgrade.AppVersionInfo;
import com.obtatec.quarivan.framework.appupgrade.UpgradeCheckCallback;
import com.obtatec.framework.log.Logger;

class UpgradeCallback implements UpgradeCheckCallback {
    final SettingPrefsFragment fragment;

    UpgradeCallback(SettingPrefsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckResult(boolean success, AppVersionInfo appVersionInfo) {
        Logger.V("SettingPrefsFragment", "onSuccess = " + success);
        // A successful result posts UpgradeRunnable, which shows upgrade tips. Any other result
        // posts ToastErrorRunnable, which shows the is_new text. onCheckError posts nothing.
        if (success) {
            SettingPrefsFragment.handler.post(new UpgradeRunnable(this));
        } else {
            SettingPrefsFragment.handler.post(new ToastErrorRunnable(this));
        }
    }

    @Override
    public void onCheckError() {
        // Do nothing
    }
}
