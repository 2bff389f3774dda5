/*
 * Registers one broadcast receiver for the hall status action and user-present, and keeps the
 * callback the receiver reads on each broadcast. register must come before events can arrive.
 * release clears the callback first, so a broadcast that is still in flight finds null and is
 * ignored, and then it unregisters the receiver.
 */
package com.obtatec.quarivan.business.background;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenStateMonitor {
    static final String TAG = "GnWindowHideListener";
    private static final boolean DEBUG = true;

    private static final String ACTION = "android.intent.action.HALL_STATUS";

    /**
     * Read by HallStatusReceiver on every broadcast; null means events are discarded.
     */
    WindowHideCallback callback;

    private Context mContext;

    private HallStatusReceiver hallReceiver;

    public ScreenStateMonitor(Context context) {
        this.mContext = context;
    }

    /**
     * Each call builds a new receiver and registers it with the context given to the constructor.
     */
    public void register(WindowHideCallback callback) {
        this.callback = callback;

        hallReceiver = new HallStatusReceiver(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(hallReceiver, filter);
    }

    public void release() {
        callback = null;
        if (hallReceiver != null) {
            try {
                // An exception here, for example when the receiver was never registered, is
                // swallowed so release can be called at any time.
                mContext.unregisterReceiver(hallReceiver);
            } catch (Exception e) {
            }
        }
    }

}
