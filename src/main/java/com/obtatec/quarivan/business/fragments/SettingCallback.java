/*
 * Relays upgrade state changes to the settings fragment by posting a runnable to
 * SettingPrefsFragment.handler instead of acting directly. Start and finish both end in
 * updatePref.setEnabled(true), and an error ends in updatePref.setEnabled(false).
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
		SettingPrefsFragment.handler.post(new EnableNotificationRunnable(this));
	}

	@Override
	public void notifyFinish() {
		SettingPrefsFragment.handler.post(new EnableNotificationRetryRunnable(this));
	}
	
	@Override
	public void notifyError() {
		SettingPrefsFragment.handler.post(new DisableNotificationRunnable(this));
	}
	
}
