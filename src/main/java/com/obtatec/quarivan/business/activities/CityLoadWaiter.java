/*
 * Runnable for a worker thread. It polls ForecastDataManager every 100 ms until it reports loaded,
 * then sends message 2 to the activity's uiHandler and marks itself done.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.data.ForecastDataManager;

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

        activity.uiHandler.sendEmptyMessage(2);
        done = true;
    }
}
