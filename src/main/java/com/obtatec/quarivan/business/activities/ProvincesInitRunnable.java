/*
 * Runs ProvincesAmigoActivity.initViews as a Runnable so that view setup can be queued instead of
 * called directly.
 */
package com.obtatec.quarivan.business.activities;

class ProvincesInitRunnable implements Runnable {
	final ProvincesAmigoActivity activity;
	
	ProvincesInitRunnable(ProvincesAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.initViews();
	}
}
