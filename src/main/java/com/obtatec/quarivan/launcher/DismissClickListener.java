package com.obtatec.quarivan.launcher;

import android.view.View;

/**
 * Dismisses without installing; the install-dialog setting is left unchanged.
 */
class DismissClickListener implements View.OnClickListener {

    final InstallIconDialog mOwner;

    DismissClickListener(InstallIconDialog owner) {
        mOwner = owner;
    }

    @Override
    public void onClick(View v) {
        mOwner.mDialog.dismiss();
        mOwner.mDialog = null;
    }
}
