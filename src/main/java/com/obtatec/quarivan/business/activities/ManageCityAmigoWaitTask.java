/*
 * Waits in the background for forecast data, then hands the stored city string to
 * ManageCityAmigoActivity's handler as message 1 with obj set to it.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;

class ManageCityAmigoWaitTask implements Runnable {
	final ManageCityAmigoActivity activity;
	private boolean done;
	private String payload;

	ManageCityAmigoWaitTask(ManageCityAmigoActivity activity, String payloadString){
		this.activity = activity;
		done = false;
		payload = payloadString;
	}
	
	public boolean isDone(){
		return done;
	}
	
	public void run() {
		done = false;
		// Poll until the forecast data has been loaded
		while (!ForecastDataManager.getInstance().isLoaded()) {
			try {
				// Polls once a second; interrupts are logged and ignored, and done stays false
				// until the message has been sent.
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		Message message = activity.handler.obtainMessage();
		message.what = 1;
		message.obj = payload;
		message.sendToTarget();
		done = true;
	}
}
