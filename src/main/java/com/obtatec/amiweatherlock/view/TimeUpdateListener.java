/*
 * Observer that turns each time update into a message on the LockMainView handler, so the real
 * work runs when that handler processes its queue.
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.condition.WeatherCondition;

/**
 * Forwards time updates to the handler of the lock view.
 */
class TimeUpdateListener implements com.obtatec.amiweatherlock.lockscreen.TimeUpdateListener {

    final LockMainView activity;

    TimeUpdateListener(LockMainView activity) {
        this.activity = activity;
    }

    /**
     * Posts message 20140619 when the flag is set; otherwise stores the new
     * condition and posts message 20140618.
     */
    @Override
    public void onTimeUpdated(WeatherCondition condition, boolean loadFailed) {
        LockLog.logWithTag("Lock_MainActivity", "mTimeUpdateManager !!!");
        if (loadFailed) {
            // Removing any pending copy before sending collapses repeated updates into one queued
            // message of each kind.
            activity.handler.removeMessages(20140619);
            activity.handler.sendEmptyMessage(20140619);
        } else {
            // The condition is stored before the message is sent, so the handler reads the new
            // value when it runs.
            activity.condition = condition;
            activity.handler.removeMessages(20140618);
            activity.handler.sendEmptyMessage(20140618);
        }
    }

}
