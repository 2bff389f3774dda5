/*
 * Posted once the content has been laid out, so that the action bar has its height; it moves
 * the PushOperationActivity's content below the bar.
 */
package com.obtatec.quarivan.business.activities;

class PushLayoutRunnable implements Runnable {

    final PushOperationActivity activity;

    PushLayoutRunnable(PushOperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adjustContentTopMargin();
    }
}
