/*
 * Posted once the content has been laid out, so that the action bar has its height; it moves
 * the TopLevelActivity's content below the bar.
 */
package com.obtatec.quarivan.business.activities;

class TopLevelLayoutRunnable implements Runnable {

    final TopLevelActivity activity;

    TopLevelLayoutRunnable(TopLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adjustContentTopMargin();
    }
}
