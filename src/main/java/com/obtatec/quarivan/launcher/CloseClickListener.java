package com.obtatec.quarivan.launcher;

import android.view.View;

/**
 * Closes the dialog and drops the owner's reference to it.
 */
class CloseClickListener implements View.OnClickListener {

    final InstallIconDialog mOwner;

    CloseClickListener(InstallIconDialog owner) {
        mOwner = owner;
    }

    @Override
    public void onClick(View v) {
        mOwner.mDialog.dismiss();
        mOwner.mDialog = null;
    }
}
