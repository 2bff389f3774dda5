/*
 * The retry button of the splash ad page: it loads the ad page again.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

class SplashRetryClickListener implements View.OnClickListener {

    final SplashAdDisplayActivity activity;

    SplashRetryClickListener(SplashAdDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLoading();
    }
}
