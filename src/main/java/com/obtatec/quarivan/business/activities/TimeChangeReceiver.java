/*
 * Calls the activity's onTimeSectionChanged for every broadcast it receives, ignoring the intent;
 * which broadcasts arrive depends on how the receiver is registered.
 */
package com.obtatec.quarivan.business.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeChangeReceiver extends BroadcastReceiver {
    final ObviTecWeatherActivity activity;

    TimeChangeReceiver(ObviTecWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onTimeSectionChanged();
    }
}
