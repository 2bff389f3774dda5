/*
 * Confirm-dialog callback of ShoppingIndexFragment: confirming starts loading the index page,
 * which a push launch defers until then.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.ConfirmCallback;

class ShoppingIndexFragmentRefreshListener implements ConfirmCallback {

	final ShoppingIndexFragment fragment;

	ShoppingIndexFragmentRefreshListener(ShoppingIndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirmed() {
		fragment.loadIndexUrl();
	}
}
