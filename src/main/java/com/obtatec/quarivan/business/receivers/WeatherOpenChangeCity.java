/*
 * Behaves exactly like WidgetChangeCityReceiver and rotates the stored city list, because
 * onReceive only delegates to it.
 */
package com.obtatec.quarivan.business.receivers;

import android.content.Context;
import android.content.Intent;

public class WeatherOpenChangeCity extends WidgetChangeCityReceiver {
	private String TAG = "WeatherOpenChangeCity ";

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

}
