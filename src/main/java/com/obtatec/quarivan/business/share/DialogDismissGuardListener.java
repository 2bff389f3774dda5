/*
 * Finishes WeatherSharedDialogActivity on dismissal only when no share was started.
 * DialogShareClickListener sets mIsClickShared before it dismisses its dialog, so a running share
 * keeps the activity alive until its result arrives.
 */
package com.obtatec.quarivan.business.share;

import android.content.DialogInterface;

class DialogDismissGuardListener implements DialogInterface.OnDismissListener {

    final WeatherSharedDialogActivity activity;

    DialogDismissGuardListener(final WeatherSharedDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * 若果进行分享，分享后在onResult中finish
     * 若果没有进行分享，则在这里finish
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.mIsClickShared) {
            activity.finish();
        }
    }

}
