/*
 * Uses the same waiting scheme with a 100 ms poll and sends message 2 with sendEmptyMessage.
 * Because it sleeps until loading ends, it has to run off the main thread.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.data.ForecastDataManager;

class ReadyPoller implements Runnable {
    ReadyPoller(ObviTecWeatherActivity activity) {
        this.activity = activity;
        done = false;
    }

    @Override
    public void run() {
        done = false;
        while (!ForecastDataManager.getInstance().isLoaded()) {
            try {
                Thread.sleep(100);
            } catch (final InterruptedException e) {
            }
        }
        activity.uiHandler.sendEmptyMessage(2);
        done = true;
    }

    public boolean isDone() {
        return done;
    }

    final ObviTecWeatherActivity activity;
    private boolean done;
}
