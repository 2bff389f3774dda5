/*
 * Confirm-dialog callback for the shopping index screen: confirming reloads its content through
 * loadContent.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.ConfirmCallback;

class ShoppingIndexRefreshListener implements ConfirmCallback {

	final ShoppingIndexActivity activity;

	ShoppingIndexRefreshListener(ShoppingIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed() {
		activity.loadContent();
	}
}
