/*
 * Handles the share button. With a connection, it starts the share with activity.mShareMsg, shows
 * mSendDialog and closes the clicked dialog. Offline, it only calls showNetWorkToast and keeps the
 * dialog open for another try.
 */
package com.obtatec.quarivan.business.share;

import android.content.DialogInterface;

import com.obtatec.framework.network.NetworkCenter;

class DialogShareClickListener implements DialogInterface.OnClickListener {

    final WeatherSharedDialogActivity activity;

    DialogShareClickListener(final WeatherSharedDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (NetworkCenter.getInstance().isConnected()) {
            // 记录点点击分享按钮
            activity.mIsClickShared = true;
            // The flag is already true when dialog.dismiss() runs below, so a
            // DialogDismissGuardListener on this dialog leaves the activity open to receive the
            // share result.
            activity.mShared.sharedWeather(activity.mShareMsg);
            if (activity.mSendDialog != null) {
                activity.mSendDialog.show();
            }
            dialog.dismiss();
        } else {
            activity.showNetWorkToast();
        }
    }
}
