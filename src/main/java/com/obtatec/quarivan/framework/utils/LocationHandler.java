/*
 * Passes LocationFetchTask messages to its callback on the thread that created the handler: what 0
 * carries a LocationInfo and 1 signals failure. Other codes are ignored, and so is every message
 * when the callback is null.
 */
package com.obtatec.quarivan.framework.utils;

import android.os.Handler;
import android.os.Message;

class LocationHandler extends Handler {
    final LocationFetchTask fetchTask;

    LocationHandler(LocationFetchTask fetchTask) {
        super();
        this.fetchTask = fetchTask;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.fetchTask.callback != null) {
            switch (msg.what) {
                case 0:
                    this.fetchTask.callback.onLocationReceived((LocationInfo) msg.obj);
                    return;
                case 1:
                    this.fetchTask.callback.onLocationFailed();
                    return;
                default:
                    return;
            }
        }
    }
}
