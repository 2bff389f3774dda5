/*
 * Calls the activity's adjustTopMargin when run, so the call can be posted for later.
 */
package com.obtatec.quarivan.business.activities;

class AqiLoadRunnable implements Runnable {

    final AQIInfoActivity activity;

    AqiLoadRunnable(AQIInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adjustTopMargin();
    }

}
