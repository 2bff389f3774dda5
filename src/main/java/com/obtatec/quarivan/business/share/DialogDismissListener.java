/*
 * Finishes WeatherSharedDialogActivity whenever the dialog it listens to is dismissed, whatever
 * the cause. It does not check mIsClickShared, unlike DialogDismissGuardListener.
 */
package com.obtatec.quarivan.business.share;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final WeatherSharedDialogActivity activity;

    DialogDismissListener(final WeatherSharedDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }

}
