/*
 * Starts DataService for any broadcast it receives; the start runs the service's onStartCommand,
 * which refreshes the widgets, creating the service first if it is not running.
 */
package com.obtatec.quarivan.business.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.quarivan.business.services.DataService;

public class RestartWeatherReceiver extends BroadcastReceiver {

    private static final String TAG = "TAG_RestartWeatherReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, DataService.class));
    }
}
