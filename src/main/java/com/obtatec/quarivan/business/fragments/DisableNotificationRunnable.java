/*
 * Runnable that passes false to c on updatePref of the owning SettingCallback's fragment;
 * SettingCallback posts it from notifyError.
 */
package com.obtatec.quarivan.business.fragments;

class DisableNotificationRunnable implements Runnable {

	private final SettingCallback parent;
	
	DisableNotificationRunnable(final SettingCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.fragment.updatePref.setEnabled(false);
	}
}
