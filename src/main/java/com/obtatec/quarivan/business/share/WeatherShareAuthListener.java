/*
 * Retries a weather share after authorization: when auth completes, the stored msg is sent through
 * activity.mShared.sharedWeather. Cancel and auth errors do nothing, so the activity stays open
 * and nothing is shared.
 */
package com.obtatec.quarivan.business.share;

import android.os.Bundle;

import com.obtatec.quarivan.business.share.ISharedWeather.AuthListener;

class WeatherShareAuthListener implements AuthListener {

    final WeatherSharedActivity activity;
    final ShareMsg msg;

    WeatherShareAuthListener(final WeatherSharedActivity activity,
            final ShareMsg msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Bundle values) {
        activity.mShared.sharedWeather(msg);
    }

    @Override
    public void authException() {

    }
}
