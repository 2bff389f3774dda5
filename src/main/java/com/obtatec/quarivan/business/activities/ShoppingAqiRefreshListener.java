/*
 * Confirm-dialog callback for the AQI screen: confirming reloads the screen's content through
 * loadContent.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.ConfirmCallback;

class ShoppingAqiRefreshListener implements ConfirmCallback {

	final ShoppingAQIActivity activity;

	ShoppingAqiRefreshListener(ShoppingAQIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed() {
		activity.loadContent();
	}
}
