/*
 * Runnable that polls every 100 ms until the forecast data manager reports loaded. It then posts
 * message 2 to the activity's main handler and sets its ready flag.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;

class InitWaitTask implements Runnable {
	final ObviTecWeatherAmigoActivity activity;
	InitWaitTask(ObviTecWeatherAmigoActivity activity) {
		this.activity = activity;
		ready = false;
	}
	
	/**
	 * False from construction and throughout run until after message 2 has been sent.
	 */
	private boolean ready;
	
	public boolean isReady() {
		return ready;
	}

	@Override
	public void run() {
		ready = false;
		while (!ForecastDataManager.getInstance().isLoaded()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				return;
			}
		}
		activity.mainHandler.sendEmptyMessage(2);
		ready = true;
	}
}
