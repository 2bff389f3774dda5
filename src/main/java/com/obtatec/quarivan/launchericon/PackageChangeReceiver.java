/*
 * Receiver registered by LauncherIconManager. It sets amiIconApkExists true when a package whose
 * data string contains ICON_PACKAGE is added, and false when one is removed.
 */
package com.obtatec.quarivan.launchericon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.framework.log.Logger;

/**
 * Updates the icon APK state when packages are installed or removed.
 */
class PackageChangeReceiver extends BroadcastReceiver {

	final LauncherIconManager manager;

	PackageChangeReceiver(LauncherIconManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.verbose("LauncherIconManager", "package change received & intent = " + intent);
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			String string = intent.getDataString(); 
			Logger.verbose("LauncherIconManager", "installed package name is " + string);
			// Data strings look like package:name, so contains matches ICON_PACKAGE and also any
			// longer name containing it, such as ICON_PACKAGE plus a suffix.
			if (string != null && string.contains(LauncherIconManager.ICON_PACKAGE)) {
				manager.amiIconApkExists = true;
				manager.refreshIconStatus();
			}
		}
		// A separate if, not else. On an update the system sends REMOVED then ADDED, so the flag
		// ends true.
		if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {

			String string = intent.getDataString(); 
			Logger.verbose("LauncherIconManager", "delete package name is " + string);
			if (string != null && string.contains(LauncherIconManager.ICON_PACKAGE)) {
				manager.amiIconApkExists = false;
				manager.refreshIconState();
			}
		}
	}
}
