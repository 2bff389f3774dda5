/*
 * Posted once the content has been laid out, so that the action bar has its height; it moves
 * the CitiesLevelActivity's content below the bar.
 */
package com.obtatec.quarivan.business.activities;

class CitiesLayoutRunnable implements Runnable {

    final CitiesLevelActivity activity;

    CitiesLayoutRunnable(CitiesLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adjustContentTopMargin();
    }
}
