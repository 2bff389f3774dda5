/*
 * Runnable that calls OverseasCityActivity.refreshCities on whatever thread or queue executes it.
 */
package com.obtatec.quarivan.business.activities;

class OverseasCityRefreshRunnable implements Runnable {
	final OverseasCityActivity activity;
	
	OverseasCityRefreshRunnable(OverseasCityActivity activity) {
	    this.activity = activity;
	  }
	@Override
	public void run() {
		activity.refreshCities();		
	}
}
