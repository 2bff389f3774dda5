/*
 * Runnable that calls adjustContentTopMargin on the chooser, so the margin can be adjusted in a posted
 * step rather than immediately.
 */
package com.obtatec.quarivan.business.activities;

class ChooseCityRunnable implements Runnable{
    final ChooseCityActivity activity;
    
    ChooseCityRunnable (ChooseCityActivity ChooseCityActivity) {
        activity = ChooseCityActivity;
    }
    
    public void run() {
        activity.adjustContentTopMargin();
    }
}
