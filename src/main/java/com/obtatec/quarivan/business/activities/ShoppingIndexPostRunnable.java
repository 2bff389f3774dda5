/*
 * Posted by ShoppingIndexRefreshRunnable; it loads city data on the app handler using the waiter's
 * refresh flag.
 */
package com.obtatec.quarivan.business.activities;

class ShoppingIndexPostRunnable implements Runnable {

	final ShoppingIndexRefreshRunnable waiter;

	ShoppingIndexPostRunnable(ShoppingIndexRefreshRunnable waiter) {
		this.waiter = waiter;
	}

	@Override
	public void run() {
		waiter.activity.loadCityData(waiter.forceRefresh);
	}
}
