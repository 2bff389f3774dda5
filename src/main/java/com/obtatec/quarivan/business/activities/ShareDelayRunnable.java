/*
 * Posted 500 ms after the air-quality screen opened its share dialog; it enables the share button
 * again.
 */
package com.obtatec.quarivan.business.activities;

class ShareDelayRunnable implements Runnable {

    final AQIInfoActivity activity;

    ShareDelayRunnable(AQIInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareButton.setEnabled(true);
    }
}
