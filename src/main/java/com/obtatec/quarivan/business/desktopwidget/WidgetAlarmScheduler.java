/*
 * Registers a single repeating alarm that starts DataService, first right away and then every 1000
 * * 60 = 60,000 ms, one minute.
 */
package com.obtatec.quarivan.business.desktopwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.obtatec.quarivan.business.services.DataService;

public final class WidgetAlarmScheduler {

	public static final void scheduleUpdates(Context context) {
        Intent intent = new Intent(context, DataService.class);
        intent.addFlags(Intent.FLAG_FROM_BACKGROUND | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling an equal PendingIntent first replaces any earlier schedule instead of
        // stacking a second alarm. ELAPSED_REALTIME counts from boot and does not wake the device.
        alarmManager.cancel(pendingIntent);
        long now = SystemClock.elapsedRealtime();
        long interval = 1000 * 60;
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, now, interval, pendingIntent);
    }
}
