/*
 * Marks the shared service's alarmActive flag when the clock alarm broadcast arrives, so the
 * screen receiver removes the lock view on the next screen event.
 */
package com.obtatec.amiweatherlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlarmReceiver extends BroadcastReceiver {

	final StarLockService service;
	
	AlarmReceiver(StarLockService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.android.deskclock.ALARM_ALERT".equalsIgnoreCase(intent.getAction())) {
			service.alarmActive = true;
		}
	}
}
