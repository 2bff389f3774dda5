/*
 * Runnable that rebuilds the provinces activity's views when it runs.
 */
package com.obtatec.quarivan.business.activities;

class ProvincesRefreshTask implements Runnable {
	final ProvincesActivity activity;
	ProvincesRefreshTask(ProvincesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.initViews();
	}
}
