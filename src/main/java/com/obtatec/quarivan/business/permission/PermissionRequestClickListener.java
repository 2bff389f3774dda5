/*
 * Dialog button listener that, on any click, asks the stored activity for the stored permissions
 * with the stored request code. PermissionUtils attaches it so that the system request starts only
 * after that button is pressed.
 */
package com.obtatec.quarivan.business.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class PermissionRequestClickListener implements DialogInterface.OnClickListener {

    final Activity activity;
    final String[] permissions;
    final int requestCode;

    PermissionRequestClickListener(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
