/*
 * Marks a LocationFetchTask as timed out when its Timer fires, ending the polling loop.
 */
package com.obtatec.quarivan.framework.utils;

import java.util.TimerTask;

class LocationTimeoutTask extends TimerTask {
    final LocationFetchTask fetchTask;

    LocationTimeoutTask(LocationFetchTask fetchTask) {
        super();
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        this.fetchTask.timedOut = true;
    }
}
