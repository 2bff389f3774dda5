/*
 * Posted by ShoppingAqiWaitRunnable; it loads AQI data on the app handler using the waiter's
 * refresh flag.
 */
package com.obtatec.quarivan.business.activities;

class ShoppingAqiPostRunnable implements Runnable {

	final ShoppingAqiWaitRunnable waiter;

	ShoppingAqiPostRunnable(ShoppingAqiWaitRunnable waiter) {
		this.waiter = waiter;
	}

	@Override
	public void run() {
		waiter.activity.loadAqiData(waiter.forceRefresh);
	}
}
