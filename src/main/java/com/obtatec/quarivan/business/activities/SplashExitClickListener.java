/*
 * Dialog button handler for declining the policy. It dismisses and clears the policy dialog,
 * finishes the splash activity, then finishes every activity tracked by ActivityStack.
 */
package com.obtatec.quarivan.business.activities;

import android.content.DialogInterface;

import com.obtatec.framework.component.ActivityStack;

class SplashExitClickListener implements DialogInterface.OnClickListener {

    final SplashParentActivity activity;

    SplashExitClickListener(SplashParentActivity splashActivity) {
        activity = splashActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The null check lets a repeated click skip the dismiss once the field has been cleared.
        if (activity.permissionDialog != null) {
            activity.permissionDialog.dismiss();
            activity.permissionDialog = null;
        }

        activity.finish();
        ActivityStack.getInstance().finishAllActivities();
    }
}
