/*
 * One-shot layout hook for ObviTecWeatherActivity: it adjusts the progress bar, shows loading or
 * dismisses the dialog for the city, refreshes once if flagged, and stores the title bar height.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.view.ViewTreeObserver;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.forecast.ForecastDataManager;

class ObviTecLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ObviTecWeatherActivity activity;
	final String cityName;
	
	ObviTecLayoutListener(ObviTecWeatherActivity activity, String city){
		this.activity = activity;
		cityName = city;
	}
	
	public void onGlobalLayout() {
		// Removed first so that the body runs once rather than on every later layout pass.
		activity.mSettingsButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		
		activity.adjustProgressBar();
		
		if (!ForecastDataManager.getInstance().hasPrimaryTask(
				cityName)) {
			activity.dismissDialog(cityName);
		} else {
			activity.showLoading();
		}
		
		// The flag is cleared before refreshing, so the refresh runs once per setting, and it is
		// skipped when mCityList is empty.
		if (activity.mHasNetworkDate) {
			activity.mHasNetworkDate = false;
			if (activity.mCityList.size() != 0) {
				activity.refreshCurrentCity();
			}
		}
		
		View titleView = activity.findViewById(R.id.cool_wind_titlebar_amigo);
		// Read inside the layout callback because the height is only known after layout; before
		// that getHeight returns 0.
		int offsetHeight = titleView.getHeight();
		AppRuntime.getInstance().setCount(offsetHeight);
	}
}
