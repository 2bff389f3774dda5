/*
 * Receiver that hands every broadcast to a WidgetAccessNetRunnable on the background pool, so the
 * checks and the forecast request run off the receiving thread. isEmpty is shared with that
 * runnable.
 */
package com.obtatec.quarivan.business.desktopwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.framework.executor.ThreadPools;

public class WidgetAccessNetBroadcast extends BroadcastReceiver {
    
    private final static boolean DEBUG = true;
    private static final String TAG = "WidgetAccessNetBroadcast";
    
    static boolean isEmpty(final String str) {
        return str == null || "".equals(str);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ThreadPools.executeOnBackgroundPool(new WidgetAccessNetRunnable());
    }

}
