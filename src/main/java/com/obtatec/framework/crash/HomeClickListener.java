/*
 * The crash dialog's home button: back to the home screen.
 */
package com.obtatec.framework.crash;

import android.content.DialogInterface;

class HomeClickListener implements DialogInterface.OnClickListener {

    final CrashDialogActivity activity;

    HomeClickListener(CrashDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goHome();
    }
}
