/*
 * A service with no work of its own, started and stopped through two static helpers that each
 * build an explicit intent.
 */
package com.obtatec.quarivan.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    public static void startPushService(Context context) {
        Intent service = new Intent(context, PushService.class);
        context.startService(service);
    }

    public static void stopPushService(Context context) {
        Intent service = new Intent(context, PushService.class);
        context.stopService(service);
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
