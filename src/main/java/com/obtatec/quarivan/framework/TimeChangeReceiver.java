/*
 * On clock or time-zone broadcasts, it recomputes the boot-time estimate. When the estimate moves
 * by 30,000 ms or more, or none was stored, it saves the new estimate and, with auto update on,
 * reschedules one minute out.
 */
package com.obtatec.quarivan.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

class TimeChangeReceiver extends BroadcastReceiver {

    final HeartbeatManager heartbeatManager;
    
    TimeChangeReceiver(HeartbeatManager heartbeatManager) {
        this.heartbeatManager = heartbeatManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
            final long boot = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // Example: moving the clock forward an hour shifts the estimate by 3,600,000 ms and
            // triggers a reschedule. A time-zone change alone leaves currentTimeMillis as it was,
            // so nothing is rescheduled.
            if (heartbeatManager.bootTimeMillis == 0 || Math.abs(heartbeatManager.bootTimeMillis - boot) >= 30000) {
                heartbeatManager.bootTimeMillis = boot;
                if (heartbeatManager.isAutoUpdateEnabled()) {
                    heartbeatManager.cancel();
                    heartbeatManager.scheduleNextUpdate();
                }
            }
        }
    }
}
