/*
 * Waits for forecast data to finish loading, then hands off to ShoppingIndexPostRunnable on the
 * app handler.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;

class ShoppingIndexRefreshRunnable implements Runnable {

	final ShoppingIndexActivity activity;

	final boolean forceRefresh;

	ShoppingIndexRefreshRunnable(ShoppingIndexActivity activity, boolean forceRefresh) {
		this.activity = activity;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void run() {
		// Polls every 100 ms and blocks its thread while doing so, so it must stay off the UI
		// thread; an interrupt does not end the wait.
		while (!ForecastDataManager.getInstance().isLoaded()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
		AppDataHolder.getInstance().getHandler().post(
				new ShoppingIndexPostRunnable(this));
	}
}
