package com.obtatec.quarivan.business.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

/**
 * Receives ACTION_TIME_TICK once a minute while DataService has it registered, and lets the
 * service refresh at its scheduled minutes.
 */
class TimeTickReceiverHolder extends BroadcastReceiver {
    final DataService mService;

    TimeTickReceiverHolder(DataService service) {
        mService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            Time time = new Time();
            time.setToNow();
            mService.refreshAtScheduledTime(time);
        }
    }
}
