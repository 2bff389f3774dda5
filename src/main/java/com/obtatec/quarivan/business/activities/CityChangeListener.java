/*
 * When a city is added, starts a CityAddedTask on a new thread unless the runtime's pending flag
 * is set. Only one task is kept in cityTask, and while it is not done, further events are dropped
 * rather than queued.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.data.CityNameListener;

class CityChangeListener implements CityNameListener {
	final ObviTecWeatherAmigoActivity activity;

	CityChangeListener(final ObviTecWeatherAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCityAdded(final String addedCity) {
		if (!AppRuntime.getInstance().isPendingFlag()) {
			// Start a new task only when none exists or the previous one has finished
			if (activity.cityTask != null) {
				if (activity.cityTask.isDone()) {
					activity.cityTask = new CityAddedTask(activity);
					new Thread(activity.cityTask).start();
				}
			} else {
				activity.cityTask = new CityAddedTask(activity);
				new Thread(activity.cityTask).start();
			}
		}
	}

}
