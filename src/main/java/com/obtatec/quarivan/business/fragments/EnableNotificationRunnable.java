/*
 * Runnable that passes true to c on updatePref of the owning SettingCallback's fragment;
 * SettingCallback posts it from notifyStart.
 */
package com.obtatec.quarivan.business.fragments;

class EnableNotificationRunnable implements Runnable {

	private final SettingCallback parent;

	EnableNotificationRunnable(final SettingCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.fragment.updatePref.setEnabled(true);
	}
}
