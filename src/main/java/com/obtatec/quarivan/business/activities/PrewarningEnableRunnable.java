/*
 * Re-enables the prewarning share button; because it touches a view, it must run on the UI thread.
 */
package com.obtatec.quarivan.business.activities;

class PrewarningEnableRunnable implements Runnable {

	final PrewarningActivity activity;

	PrewarningEnableRunnable(PrewarningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.shareButton.setEnabled(true);
	}
}
