/*
 * Ends WeatherSharedDialogActivity when the send request finishes. Success and failure take the
 * same path: a showing mSendDialog is dismissed, then the activity finishes. The response text is
 * ignored, so this listener shows the user no distinct outcome.
 */
package com.obtatec.quarivan.business.share;

import com.obtatec.quarivan.business.share.ISharedWeather.SendRequestListener;

class DialogSendRequestListener implements SendRequestListener {

    final WeatherSharedDialogActivity activity;
    
    DialogSendRequestListener(final WeatherSharedDialogActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onComplete(String response) {
        if (activity.mSendDialog != null && activity.mSendDialog.isShowing()) {
            activity.mSendDialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void requestException() {
        if (activity.mSendDialog != null && activity.mSendDialog.isShowing()) {
            activity.mSendDialog.dismiss();
        }
        activity.finish();
    }

}
