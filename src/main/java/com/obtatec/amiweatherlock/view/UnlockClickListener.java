/*
 * Opens the security settings with the helper's context and then dismisses the helper's dialog, so
 * the dialog closes only after the settings screen has been requested.
 */
package com.obtatec.amiweatherlock.view;

import android.content.DialogInterface;

import com.obtatec.amiweatherlock.framework.LockscreenUtils;

class UnlockClickListener implements DialogInterface.OnClickListener {

    final AlertDialogHelper unlockView;

    UnlockClickListener(AlertDialogHelper view) {
        unlockView = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LockscreenUtils.openSecuritySettings(unlockView.context);
        unlockView.dialog.dismiss();
    }
}
