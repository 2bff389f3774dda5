/*
 * Handles the decline button of the permission dialog. It dismisses the owner's dialog if one
 * exists and clears the reference, then calls exit on the ActivityStack singleton.
 */
package com.obtatec.quarivan.business.activities;

import android.content.DialogInterface;

import com.obtatec.framework.component.ActivityStack;

class SplashNegativeClickListener implements DialogInterface.OnClickListener {

    final SplashParentActivity owner;

    SplashNegativeClickListener(final SplashParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.permissionDialog != null) {
            owner.permissionDialog.dismiss();
            // Setting the field to null lets the other dialog checks see that no dialog is
            // showing.
            owner.permissionDialog = null;
        }

        ActivityStack.getInstance().exit();
    }

}
