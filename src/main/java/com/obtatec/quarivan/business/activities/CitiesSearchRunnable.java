/*
 * Wraps CitiesOfProvinceActivity.scheduleSearch in a Runnable so it can be handed to anything that
 * runs one.
 */
package com.obtatec.quarivan.business.activities;

class CitiesSearchRunnable implements Runnable {
	final CitiesOfProvinceActivity activity;
	
	CitiesSearchRunnable(CitiesOfProvinceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.scheduleSearch();
	}
}
