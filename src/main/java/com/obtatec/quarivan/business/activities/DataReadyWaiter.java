/*
 * Blocks its thread, polling every 200 ms, until ForecastDataManager reports loaded, then sends
 * message 3 to the activity's uiHandler; isDone reports whether that message has been sent.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.data.ForecastDataManager;

class DataReadyWaiter implements Runnable {
    final ObviTecWeatherActivity activity;
    private boolean done;

    DataReadyWaiter(ObviTecWeatherActivity activity) {
        this.activity = activity;
        done = false;
    }

    @Override
    public void run() {
        // Reset at the start, so an instance that is run again reports not done until the new wait
        // ends.
        done = false;
        while (!ForecastDataManager.getInstance().isLoaded()) {
            // An interrupt ends the wait early, without sending the message.
            try {
                Thread.sleep(200);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        final Message msg = Message
                .obtain(activity.uiHandler,
                        3);
        msg.sendToTarget();
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
