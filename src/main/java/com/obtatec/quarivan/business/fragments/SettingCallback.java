/*
 * Relays upgrade state changes to the settings fragment by posting a runnable to
 * SettingPrefsFragment.instanceHolder instead of acting directly. Start and finish both end in
 * updatePref.c(true), and an error ends in updatePref.c(false).
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.upgrade.UpgradeStateListener;

class SettingCallback implements UpgradeStateListener {
	
	final SettingPrefsFragment fragment;
	
	SettingCallback(final SettingPrefsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void notifyStart() {
		SettingPrefsFragment.instanceHolder.post(new EnableNotificationRunnable(this));
	}

	@Override
	public void notifyFinish() {
		SettingPrefsFragment.instanceHolder.post(new EnableNotificationRetryRunnable(this));
	}
	
	@Override
	public void notifyError() {
		SettingPrefsFragment.instanceHolder.post(new DisableNotificationRunnable(this));
	}
	
}
