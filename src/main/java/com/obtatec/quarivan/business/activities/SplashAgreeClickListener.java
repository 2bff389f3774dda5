/*
 * Handles agreement in the policy dialog. It sets servicesStarted, saves the acceptance, and
 * starts the launch; only then does it dismiss and clear the dialog.
 */
package com.obtatec.quarivan.business.activities;

import android.content.DialogInterface;

class SplashAgreeClickListener implements DialogInterface.OnClickListener {
    
    final SplashParentActivity activity;
    
    SplashAgreeClickListener(SplashParentActivity splashActivity) {
        activity = splashActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.servicesStarted = true;
        activity.saveAgreement();
        activity.enterNextActivity();
        // Clearing the field lets the decline handler and later clicks find null and skip a second
        // dismiss.
        if (activity.permissionDialog != null) {
            activity.permissionDialog.dismiss();
            activity.permissionDialog = null;
        }
    }
}
