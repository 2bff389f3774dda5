/*
 * Runnable that calls adjustTopMargin on its WeatherInfoAdviseActivity each time it runs.
 */
package com.obtatec.quarivan.business.activities;

class AdviseRefreshTask implements Runnable {
	final WeatherInfoAdviseActivity activity;

	AdviseRefreshTask(final WeatherInfoAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adjustTopMargin();
	}

}
