/*
 * Background wait that polls ForecastDataManager until it reports loaded, then sends message 3 to
 * the activity's handler and sets done.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;

class ForecastWaitTask implements Runnable {
	final ObviTecWeatherAmigoActivity activity;
	private boolean done;

	ForecastWaitTask(ObviTecWeatherAmigoActivity activity){
		this.activity = activity;
		done = false;
	}
	
	public boolean isDone(){
		return done;
	}
	
	public void run() {
		done = false;
		// Poll until the forecast data has been loaded
		while (!ForecastDataManager.getInstance().isLoaded()) {
			try {
				// Checks every 200 ms; an interrupt is logged and polling goes on, so the loop
				// ends only when isLoaded returns true.
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		Message msg = activity.handler.obtainMessage();
		msg.what = 3;
		msg.sendToTarget();
		
		done = true;
	}
}
