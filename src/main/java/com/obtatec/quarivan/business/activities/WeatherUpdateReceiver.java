/*
 * Refreshes every weather block of the activity on any broadcast it receives, without looking at
 * the intent's action or extras.
 */
package com.obtatec.quarivan.business.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WeatherUpdateReceiver extends BroadcastReceiver {
	final ObviTecWeatherActivity activity;

	WeatherUpdateReceiver(final ObviTecWeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		activity.refreshAllBlocks();
	}
}
