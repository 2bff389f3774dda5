/*
 * Schedules a repeating alarm that starts DataService, replacing any earlier schedule.
 */
package com.obtatec.quarivan.business.desktopwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.obtatec.quarivan.business.services.DataService;

public final class DataServiceAlarm {

    public static final void scheduleDataSync(final Context context) {
        final Intent intent = new Intent(context, DataService.class);
        intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // The same intent and request code yield a matching PendingIntent, so the cancel below
        // removes the earlier alarm instead of stacking a second one.
        final PendingIntent pi = PendingIntent.getService(context, 0, intent, 0);
        final AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
        // 1000 ms × 60 × 25 = 1,500,000 ms, so the alarm repeats every 25 minutes. With
        // ELAPSED_REALTIME it first fires now and does not wake the device.
        final long interval = 1000L * 60 * 25;
        final long start = SystemClock.elapsedRealtime();
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, start, interval, pi);
    }
}
