/*
 * A cancelled dialog closes the crash screen.
 */
package com.obtatec.framework.crash;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final CrashDialogActivity activity;

    CancelListener(CrashDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
