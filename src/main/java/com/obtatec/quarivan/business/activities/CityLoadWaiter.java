/*
 * Background runnable that blocks until ForecastDataManager reports its data loaded, checking
 * every 200 ms. It then sends message 3 to the weather activity's handler and marks itself loaded.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;

class CityLoadWaiter implements Runnable {
	/**
	 * Reset to false when run starts, and set true only after the message has been sent.
	 */
	private boolean loaded;
	final ObviTecWeatherActivity activity;

	CityLoadWaiter(ObviTecWeatherActivity activity) {
		this.activity = activity;
		loaded = false;
	}

	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public void run() {
		loaded = false;
		// Poll until the forecast data is loaded, then notify the activity's handler
		while (true) {
			if (ForecastDataManager.getInstance().isLoaded()) {
				Message message = activity.mHandler.obtainMessage();
				message.what = 3;
				message.sendToTarget();
				loaded = true;
				return;
			}

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
