/*
 * Broadcast receiver whose onReceive ignores its context and intent and does nothing.
 */
package com.obtatec.quarivan.business.pressure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PressureDataUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
