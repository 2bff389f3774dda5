/*
 * Runnable that calls scheduleSearch on its CitiesOfProvinceAmigoActivity each time it runs.
 */
package com.obtatec.quarivan.business.activities;

class CitiesLoadTask implements Runnable {
	final CitiesOfProvinceAmigoActivity activity;

	CitiesLoadTask(final CitiesOfProvinceAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scheduleSearch();
	}

}
