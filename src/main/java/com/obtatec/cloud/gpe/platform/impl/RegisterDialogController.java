/*
 * The system push engine's results to the apps: each goes to the app's package as a
 * com.obtatec.cloud.intent.REGISTRATION broadcast. An app that registers for the first time is
 * asked about with a dialog: yes switches its permission on and registers it again, no switches it
 * off and tells the app registration failed; closing the system dialogs or the screen dismisses
 * the question unanswered.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import com.obtatec.cloud.gpe.PushService;
import com.obtatec.cloud.gpe.core.common.PermissionManager;
import com.obtatec.quarivan.R;

public class RegisterDialogController extends PushResultBroadcaster {

    private final PermissionManager mPermissions;
    private AlertDialog mDialog;

    public RegisterDialogController(Context context, PermissionManager permissions) {
        super(context);
        mPermissions = permissions;
    }

    @Override
    void sendResult(String packageName, Intent intent) {
        intent.setAction("com.obtatec.cloud.intent.REGISTRATION");
        intent.setPackage(packageName);
        getContext().sendBroadcast(intent);
    }

    @Override
    public void askPermission(final String packageName) {
        dismiss();
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean allowed = which == DialogInterface.BUTTON_POSITIVE;
                mPermissions.setPermissionEnabled(packageName, allowed);
                if (allowed) {
                    Intent register = new Intent("com.obtatec.cloud.intent.REGISTER");
                    register.setClass(getContext(), PushService.class);
                    register.putExtra("packagename", packageName);
                    getContext().startService(register);
                } else {
                    notifyRegisterRefused(packageName);
                }
            }
        };
        mDialog = new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.push_register_ask, packageName))
                .setPositiveButton(android.R.string.ok, answer)
                .setNegativeButton(android.R.string.cancel, answer)
                .create();
        mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
