/*
 * Closes WeatherSharedDialogActivity when a share result arrives. A showing mSendDialog is
 * dismissed first so its window is not left attached to the finishing activity. A null or already
 * hidden dialog is skipped.
 */
package com.obtatec.quarivan.business.share;

import com.obtatec.quarivan.business.share.ISharedWeather.ActivityResultListener;

class DialogResultListener implements ActivityResultListener {

    final WeatherSharedDialogActivity activity;

    DialogResultListener(final WeatherSharedDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        if (activity.mSendDialog != null && activity.mSendDialog.isShowing()) {
            activity.mSendDialog.dismiss();
        }
        activity.finish();
    }

}
