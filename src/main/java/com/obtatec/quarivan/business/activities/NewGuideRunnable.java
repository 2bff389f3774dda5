/*
 * Closes the new-guide screen. It clears the background and updates the guide flag, then opens the
 * weather screen if any city is subscribed or the city chooser if none, and finishes the guide
 * activity.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.data.DataController;
import com.obtatec.framework.component.BaseActivity;

class NewGuideRunnable implements Runnable {
	final NewGuideClickListener listener;
	
	NewGuideRunnable(NewGuideClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.guideImage.setBackgroundResource(android.R.color.transparent);
		// Update the guide related flag
		AppRuntime.getInstance().getConfig().setNewGuideShown(false);
		
		BaseActivity ba = listener.activity;
		DataController ctrl = DataController.getInstance();
		int cityCount = ctrl.getCityList(ba).size();
		if (cityCount != 0) {
			// There is the city already subscribed
			Intent intent = AppRuntime.hasSmartBar() ? new Intent(ba, ObviTecWeatherActivity.class)
					: new Intent(ba, ObviTecWeatherAmigoActivity.class);
			ba.startActivity(intent);
		} else {
			// There is no city subscribed
			Intent intent = AppRuntime.hasSmartBar() ? new Intent(ba, ChooseCityActivity.class)
					: new Intent(ba, ChooseCityAmigoActivity.class);
			ba.startActivity(intent);
		}
		// finish runs after either start, so the guide activity does not stay beneath the new
		// screen.
		ba.finish();
	}
}
