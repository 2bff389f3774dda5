/*
 * Defers the activity's loadCities call to whenever this Runnable is executed.
 */
package com.obtatec.quarivan.business.activities;

class OverseasCityLoadRunnable implements Runnable {

    final OverseasCityAmigoActivity activity;

    OverseasCityLoadRunnable(OverseasCityAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadCities();
    }
}
