/*
 * Blocks its thread until the forecast data reports loaded, then sends message 1 with the city
 * name to the activity's itemCallback handler. It must run off that handler's thread, since the
 * wait sleeps and never ends if loading never completes.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;

class ManageCityWaitTask implements Runnable {
    final ManageCityActivity activity;
    private String payload;
    private boolean done;

    ManageCityWaitTask(final ManageCityActivity activity, final String cityName) {
        this.activity = activity;
        this.done = false;
        payload = cityName;
    }

    public boolean isDone() {
        return done;
    }

    @Override
    public void run() {
        done = false;
        // Poll until the forecast data is available
        while (!ForecastDataManager.getInstance().isLoaded()) {
            try {
                // Checks once a second; an interrupt is printed and polling goes on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        final Message message = activity.dragListener.obtainMessage();
        message.what = 1;
        message.obj = payload;
        message.sendToTarget();
        done = true;
    }

}
