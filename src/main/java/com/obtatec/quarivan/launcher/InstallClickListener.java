package com.obtatec.quarivan.launcher;

import android.view.View;

/**
 * Starts the apk copy and install on a pool thread, then dismisses.
 */
class InstallClickListener implements View.OnClickListener {

    final InstallIconDialog mOwner;

    InstallClickListener(InstallIconDialog owner) {
        mOwner = owner;
    }

    @Override
    public void onClick(View v) {
        LauncherIconManager.installInBackground();
        mOwner.mDialog.dismiss();
        mOwner.mDialog = null;
    }
}
