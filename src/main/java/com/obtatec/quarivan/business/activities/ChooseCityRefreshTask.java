/*
 * Runnable that calls adjustTopMargin on its ChooseCityAmigoActivity each time it runs.
 */
package com.obtatec.quarivan.business.activities;

class ChooseCityRefreshTask implements Runnable {
	final ChooseCityAmigoActivity activity;

	ChooseCityRefreshTask(final ChooseCityAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adjustTopMargin();
	}

}
