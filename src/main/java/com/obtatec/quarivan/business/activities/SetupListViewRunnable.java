/*
 * Runnable that calls setupListView on ManageCityAmigoActivity so that list setup can be posted
 * and run later.
 */
package com.obtatec.quarivan.business.activities;

class SetupListViewRunnable implements Runnable {
	final ManageCityAmigoActivity activity;
	
	SetupListViewRunnable(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	public void run() {
		activity.setupListView();
	}
}
