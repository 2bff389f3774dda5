/*
 * Passes data-change notifications on to ManageCityActivity by posting a WeatherListRefreshTask to
 * itemCallback. Nothing is posted while itemCallback is null.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.callback.DataChangeCallback;

class WeatherListPresenter implements DataChangeCallback {
	final ManageCityActivity activity;

	WeatherListPresenter(ManageCityActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onDataChanged() {
    if (activity.itemCallback != null) {
      activity.itemCallback.post(new WeatherListRefreshTask(this));
    }
  }
}
