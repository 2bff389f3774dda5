package com.obtatec.quarivan.launcher;

import android.content.DialogInterface;

/**
 * Clears the owner's reference on any dismissal, including back press.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {

    final InstallIconDialog mOwner;

    DialogDismissListener(InstallIconDialog owner) {
        mOwner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mOwner.mDialog = null;
    }
}
