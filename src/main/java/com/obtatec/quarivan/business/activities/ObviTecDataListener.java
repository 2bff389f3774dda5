/*
 * Refreshes ObviTecWeatherActivity's pager when data changes, skipping the call while
 * mPagerAdapter has not been created.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.data.DataChangeListener;

class ObviTecDataListener implements DataChangeListener {
	final ObviTecWeatherActivity activity;
	
	ObviTecDataListener(ObviTecWeatherActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDataChanged() {
		if (activity.mPagerAdapter != null) {
			activity.mPagerAdapter.notifyDataSetChanged();
		}
	}
}
