/*
 * The crash dialog's uninstall button: removes the crashing app.
 */
package com.obtatec.framework.crash;

import android.content.DialogInterface;

class UninstallClickListener implements DialogInterface.OnClickListener {

    final CrashDialogActivity activity;

    UninstallClickListener(CrashDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.uninstallPackage();
    }
}
