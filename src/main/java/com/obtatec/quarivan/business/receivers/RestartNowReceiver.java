/*
 * Schedules, through AlarmManager, one broadcast of the package-scoped restart action one second
 * after scheduleRestart is called.
 */
package com.obtatec.quarivan.business.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.framework.component.AppComponents;

public class RestartNowReceiver extends BroadcastReceiver {

    private static final String ACTION_RESTART_SELF = AppComponents.PACKAGE_NAME + ".restart_self";

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    public static void scheduleRestart(Context context) {

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Broadcast the restart action one second from now
        Intent notificationIntent = new Intent(ACTION_RESTART_SELF);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, 1);

        // RTC_WAKEUP sets the trigger against wall-clock time and wakes the device if it is
        // asleep; e.g. a call at time T ms fires at T + 1000.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
    }
}
