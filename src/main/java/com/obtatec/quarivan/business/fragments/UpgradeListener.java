/*
 * Turns upgrade status events into posted changes to the fragment's updatePref. onSuccess and
 * onFailure both post a runnable that enables it, while onVerifyFailure posts one that disables
 * it. All three go through SettingPrefsFragment.HOLDER.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.appupgrade.UpgradeStatusListener;

class UpgradeListener implements UpgradeStatusListener {
    final SettingPrefsFragment fragment;

    UpgradeListener(SettingPrefsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        SettingPrefsFragment.HOLDER.post(new EnableButtonRunnable(this));
    }

    @Override
    public void onFailure() {
        SettingPrefsFragment.HOLDER
                .post(new EnableButtonRunnableRetry(UpgradeListener.this));
    }

    @Override
    public void onVerifyFailure() {
        SettingPrefsFragment.HOLDER.post(new DisableButtonRunnable(this));
    }
}
