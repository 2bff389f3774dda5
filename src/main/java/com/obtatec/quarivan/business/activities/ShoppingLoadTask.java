/*
 * Runnable that calls adjustTopMargin on its ShoppingActivity each time it runs.
 */
package com.obtatec.quarivan.business.activities;

class ShoppingLoadTask implements Runnable {
	final ShoppingActivity activity;

	ShoppingLoadTask(final ShoppingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adjustTopMargin();
	}

}
