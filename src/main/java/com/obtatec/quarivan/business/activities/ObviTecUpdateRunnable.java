/*
 * Refreshes ObviTecWeatherActivity: it updates the page elements when cities exist, and otherwise
 * notifies the pager adapter before showing the empty-city view.
 */
package com.obtatec.quarivan.business.activities;

class ObviTecUpdateRunnable implements Runnable {
	final ObviTecWeatherActivity activity;
	
	ObviTecUpdateRunnable(ObviTecWeatherActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.mCityList.size() != 0) {
			activity.updatePageElements();
		} else {
			activity.mPagerAdapter.notifyDataSetChanged();
			activity.showEmptyCity();
		}
	}
}
