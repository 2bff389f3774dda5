/*
 * Handles the accept button of the permission dialog. It records consent, starts the data service,
 * moves to the next activity and then dismisses the dialog.
 */
package com.obtatec.quarivan.business.activities;

import android.content.DialogInterface;

class SplashPositiveClickListener implements DialogInterface.OnClickListener {

    final SplashParentActivity owner;

    SplashPositiveClickListener(final SplashParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores the agreement, then starts what startServices held back and moves on.
        owner.saveAgreement();
        // servicesStarted is one of the flags SplashTimerRunnable requires before it moves on by
        // itself, so it is set here before going ahead.
        owner.servicesStarted = true;
        owner.markAgreed();
        owner.startDataService();
        owner.enterNextActivity();

        // The dialog is dismissed only after enterNextActivity, and the field is then set to null
        // so the same check in the decline listener sees it gone.
        if (owner.permissionDialog != null) {
            owner.permissionDialog.dismiss();
            owner.permissionDialog = null;
        }
    }

}
