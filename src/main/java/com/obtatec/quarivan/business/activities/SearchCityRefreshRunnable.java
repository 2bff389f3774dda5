/*
 * Runs the search screen's search when posted, so the search can be scheduled on a handler.
 */
package com.obtatec.quarivan.business.activities;

class SearchCityRefreshRunnable implements Runnable {

	final SearchCityActivity activity;

	SearchCityRefreshRunnable(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.performSearch();
	}
}
