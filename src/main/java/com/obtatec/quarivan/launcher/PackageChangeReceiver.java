package com.obtatec.quarivan.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps mIconApkInstalled in step with install and removal of the icon package.
 */
class PackageChangeReceiver extends BroadcastReceiver {

    final LauncherIconManager mManager;

    PackageChangeReceiver(LauncherIconManager owner) {
        mManager = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            String data = intent.getDataString();
            // The data has the form package:<name>. The match is by containment, so a longer name
            // that includes mIconPackageName also matches.
            if (data != null && data.contains(LauncherIconManager.mIconPackageName)) {
                mManager.mIconApkInstalled = true;
                mManager.onIconApkAdded();
            }
        }
        // Checked separately from the branch above; an intent carries only one action, so at most
        // one branch runs.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            String data = intent.getDataString();
            if (data != null && data.contains(LauncherIconManager.mIconPackageName)) {
                mManager.mIconApkInstalled = false;
                mManager.onIconApkRemoved();
            }
        }
    }
}
