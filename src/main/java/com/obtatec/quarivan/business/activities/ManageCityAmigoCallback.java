/*
 * Starts a CityAddTask on a new thread for each added city, unless the previous task is still
 * running.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.callback.CityAddCallback;

class ManageCityAmigoCallback implements CityAddCallback {
	final ManageCityAmigoActivity activity;

	  ManageCityAmigoCallback(ManageCityAmigoActivity activity) {
		  this.activity = activity;
	  }

  @Override
  public void onCityAdded(String addedCity) {
    // Start a new add task only when none is running
    if (activity.task == null) {
      activity.task = new CityAddTask(activity, addedCity);
      new Thread(activity.task).start();
    } else if (activity.task.isFinished()) {
      activity.task = new CityAddTask(activity, addedCity);
      new Thread(activity.task).start();
    }
  }
}
