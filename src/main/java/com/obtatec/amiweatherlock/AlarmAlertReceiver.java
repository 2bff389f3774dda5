/*
 * Sets the service's alarmActive flag when the alarm-alert broadcast arrives. ScreenStateReceiver
 * clears the flag and removes the lock window on the next screen event.
 */
package com.obtatec.amiweatherlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlarmAlertReceiver extends BroadcastReceiver {
    final StarLockService service;

    AlarmAlertReceiver(StarLockService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.android.deskclock.ALARM_ALERT".equalsIgnoreCase(intent.getAction())) {
            service.alarmActive = true;
        }
    }
}
