/*
 * Maps three setting callbacks onto rows of a LockMainView. setFlag drives bottomRow with uvText,
 * setToggle drives humidityContainer with pressureText, and setOption drives windContainer with
 * windText. A true flag shows the row and sets its text; a false flag only hides the row, so a
 * hidden row keeps its last text until it is shown again.
 */
package com.obtatec.amiweatherlock.view;

import android.view.View;

import com.obtatec.amiweatherlock.framework.AlertListener;

class StatusListener implements AlertListener {
	final LockMainView activity;
	
	StatusListener(LockMainView activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAlertWeatherChanged(String option, boolean visible) {
		if (visible) {
			activity.bottomRow.setVisibility(View.VISIBLE);
			activity.uvText.setText(option) ;
		} else {
			activity.bottomRow.setVisibility(View.GONE);
		}
	}

	@Override
	public void onUmbrellaChanged(String option, boolean visible) {
		if (visible) {
			activity.humidityContainer.setVisibility(View.VISIBLE);
			activity.pressureText.setText(option) ;
		} else {
			activity.humidityContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onWindPowerChanged(String option, boolean visible) {
		if (visible) {
			activity.windContainer.setVisibility(View.VISIBLE);
			activity.windText.setText(option) ;
		} else {
			activity.windContainer.setVisibility(View.GONE);
		}
	}
	
	
}
