/*
 * Registers a HallStatusReceiver for hall status broadcasts and keeps a WindowHideListener
 * alongside it; startListening must run before release, which clears the listener and unregisters
 * the receiver.
 */
package com.obtatec.quarivan.business.background;

import android.content.Context;
import android.content.IntentFilter;

import com.obtatec.framework.log.Logger;

public class HallStatusWatcher {

    private Context context;
    private HallStatusReceiver receiver;
    static final String TAG = "GnWindowHideListener";
    /**
     * Package-visible, and set to null by release, so readers must check for null.
     */
    WindowHideListener listener;

    private static final String HALL_STATUS_ACTION = "android.intent.action.HALL_STATUS";

    private static final boolean ENABLED = true;

    public HallStatusWatcher(Context context) {
        this.context = context;
    }

    public void release() {
        Logger.verbose(TAG, "release listener ");
        this.listener = null;
        if (receiver != null) {
            try {
                // Exceptions are swallowed, so a repeated release, or one after a failed
                // registration, does not throw.
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
    }

    public void startListening(WindowHideListener listener) {
        Logger.verbose(TAG, "startListening ");
        this.listener = listener;
        // The receiver is handed this watcher, not the listener.
        this.receiver = new HallStatusReceiver(this);
        context.registerReceiver(this.receiver, new IntentFilter(HALL_STATUS_ACTION));

    }

}
