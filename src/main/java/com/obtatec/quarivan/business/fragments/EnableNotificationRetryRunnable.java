/*
 * Runnable that passes true to c on updatePref, just as EnableNotificationRunnable does;
 * SettingCallback posts it from notifyFinish.
 */
package com.obtatec.quarivan.business.fragments;

class EnableNotificationRetryRunnable implements Runnable {

	private final SettingCallback parent;
	
	EnableNotificationRetryRunnable(final SettingCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.fragment.updatePref.setEnabled(true);
	}
}
