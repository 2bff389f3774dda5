/*
 * Runs SearchCityActivity.performSearch as a Runnable so that a search can be queued and run
 * later.
 */
package com.obtatec.quarivan.business.activities;

class SearchRunnable implements Runnable {
	final SearchCityActivity activity;
	
	SearchRunnable(SearchCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.performSearch();
	}
}
