/*
 * Turns system-dialog close broadcasts into home and recent-apps callbacks on every listener of
 * its HomeKeyWatcher, using the broadcast's reason extra to choose which. While dispatching, the
 * watcher queues listener additions and removals, then applies them once the loop ends.
 */
package com.obtatec.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

final class HomeKeyReceiver extends BroadcastReceiver {

    final HomeKeyWatcher watcher;

    HomeKeyReceiver(HomeKeyWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            final String reason = intent.getStringExtra("reason");
            if ("homekey".equalsIgnoreCase(reason)) {
                Iterator iter = watcher.listeners.iterator();
                while (iter.hasNext()) {
                    HomeKeyListener listener = (HomeKeyListener) iter.next();
                    // Set before each callback so that add or remove calls made from a listener
                    // are queued rather than changing the list under this iterator.
                    watcher.dispatching = true;
                    listener.onHomeKeyPressed();
                }
            } else if ("recentapps".equalsIgnoreCase(reason)) {
                Iterator iter = watcher.listeners.iterator();
                while (iter.hasNext()) {
                    HomeKeyListener listener = (HomeKeyListener) iter.next();
                    watcher.dispatching = true;
                    listener.onRecentAppsPressed();
                }
            }
            
            watcher.dispatching = false;
            watcher.flushPending();
        }
    }
}
