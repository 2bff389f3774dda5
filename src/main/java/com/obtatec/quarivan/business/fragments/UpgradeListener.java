/*
 * Turns upgrade status events into posted changes to the fragment's updatePref. onSuccess and
 * onFailure both post a runnable that enables it, while onDownloadStart posts one that disables
 * it. All three go through SettingPrefsFragment.handler.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.appupgrade.UpgradeStateListener;

class UpgradeListener implements UpgradeStateListener {
    final SettingPrefsFragment fragment;

    UpgradeListener(SettingPrefsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        SettingPrefsFragment.handler.post(new EnableButtonRunnable(this));
    }

    @Override
    public void onFailure() {
        SettingPrefsFragment.handler
                .post(new EnableButtonRunnableRetry(UpgradeListener.this));
    }

    @Override
    public void onDownloadStart() {
        SettingPrefsFragment.handler.post(new DisableButtonRunnable(this));
    }
}
