/*
 * Runnable for a worker thread. It polls ForecastDataManager every 100 ms until it reports loaded,
 * then sends message 2 to the activity's mHandler and marks itself done.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;

class CityLoadWaiter implements Runnable {

    /**
     * False while run is polling; true only after the message has been sent.
     */
    private boolean done;

    final ObviTecWeatherActivity activity;

    CityLoadWaiter(ObviTecWeatherActivity Activity) {
        activity = Activity;
        done = false;
    }

    public boolean isDone() {
        return done;
    }

    public void run() {
        done = false;
        while (!ForecastDataManager.getInstance().isLoaded()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        }

        activity.mHandler.sendEmptyMessage(2);
        done = true;
    }
}
