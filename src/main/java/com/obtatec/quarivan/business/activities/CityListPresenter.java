/*
 * On a data change, posts a CityListRefreshTask to the activity's handler; the change is ignored
 * while that handler is null.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.data.DataChangeListener;

class CityListPresenter implements DataChangeListener {
	final ManageCityAmigoActivity activity;
	
	CityListPresenter(ManageCityAmigoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDataChanged() {
		if (activity.handler != null) {
			activity.handler.post(new CityListRefreshTask(this));
		}
	}
}
