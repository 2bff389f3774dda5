/*
 * Turns two broadcasts into calls on the ScreenStateMonitor's callback: the hall status action
 * becomes onHallStateChanged, and ACTION_USER_PRESENT becomes onUserPresent. If the monitor's
 * callback is null, both are dropped, so nothing is delivered after release.
 */
package com.obtatec.quarivan.business.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HallStatusReceiver extends BroadcastReceiver {
    final ScreenStateMonitor monitor;

    HallStatusReceiver(ScreenStateMonitor monitor){
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }

        if (intent.getAction().equals("android.intent.action.HALL_STATUS")) {
            // A missing "hall_status" extra defaults to 0, which the next step treats as closed.
            final int hallStatus = intent.getIntExtra("hall_status", 0);

            if (monitor.callback != null) {
                // Only a status of exactly 0 counts as closed; any other value, such as 1, reports
                // open.
                final boolean isClosed = (hallStatus == 0) ? true : false;
                monitor.callback.onHallStateChanged(isClosed);
            }
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            if (monitor.callback != null) {
                monitor.callback.onUserPresent();
            }
        }
    }

}
