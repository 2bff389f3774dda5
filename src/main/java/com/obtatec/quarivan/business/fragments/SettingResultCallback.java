/*
 * Receives the version check result and posts follow-up work to
 * SettingPrefsFragment.handler. On success, ApplySettingsRunnable shows the upgrade tips;
 * otherwise ShowFailureToastRunnable shows a failure toast.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.upgrade.AppVersionInfo;
import com.obtatec.quarivan.framework.upgrade.UpgradeResultListener;
import com.obtatec.framework.log.Logger;

class SettingResultCallback implements UpgradeResultListener {
	
	final SettingPrefsFragment fragment;
	
	SettingResultCallback(final SettingPrefsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * onFailure does nothing, so only onResult produces a response, and it ignores verInfo.
	 */
	@Override
	public void onFailure() {
	}
	
	@Override
	public void onResult(boolean onSuccess, AppVersionInfo verInfo) {
		Logger.verbose("SettingPrefsFragment", "onSuccess = " + onSuccess);
		if (onSuccess) {
			SettingPrefsFragment.handler.post(new ApplySettingsRunnable(this));
		} else {
			SettingPrefsFragment.handler.post(new ShowFailureToastRunnable(this));
		}
	}
}
