/*
 * Re-enables the shopping screen's share button; because it touches a view, it must run on the UI
 * thread.
 */
package com.obtatec.quarivan.business.activities;

class ShoppingEnableRunnable implements Runnable {

	final ShoppingFragmentActivity activity;

	ShoppingEnableRunnable(ShoppingFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.shareButton.setEnabled(true);
	}
}
