/*
 * Runnable queued by scheduleApkInstall that copies the bundled weather.apk asset into internal
 * storage, makes it world-readable and opens the system installer on it. Any failed file step
 * returns silently, leaving the config's install flag set.
 */
package com.obtatec.quarivan.launchericon;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.framework.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled APK to the app's internal files directory and opens the package installer.
 */
class ApkInstallTask implements Runnable {

	@Override
	public void run() {
		// Uses the singleton's context, which stays null until registerPackageReceiver runs.
		final Context context = LauncherIconManager.getInstance().context;
		final AssetManager manager = context.getAssets();

		InputStream is;
		try {
			is = manager.open("weather.apk");
			if (is == null) {
				Logger.verbose("LauncherIconManager", "no file");
			} else {
				File dir = context.getFilesDir();
				if (dir == null) {
					return;
				}
				if (!dir.exists()) {
					if (!dir.mkdir()) {
						return;
					}
				}
				final String apkPath = dir.getAbsolutePath()
						+ "/weather.apk";
				Logger.verbose("LauncherIconManager", "apkPath = " + apkPath);
				dir = new File(apkPath);
				if (dir.exists()) {
					if (!dir.delete()) {
						return;
					}
				}
				if (!dir.createNewFile()) {
					return;
				}
				LauncherIconManager.copyStreamToFile(is, dir);
				// Files in getFilesDir are private. Making the file readable by all lets the
				// installer, which runs as another app, open the file URI.
				if (!dir.setReadable(true, false)) {
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(apkPath)),
						"application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);

				// The flag is cleared once the installer activity is launched, not when
				// installation finishes. After a cancelled install, only the force argument
				// reopens the prompt.
				AppRuntime.getInstance().getConfig().setInstallIconApk(false);
			}
		} catch (IOException e) {
			Logger.debug("LauncherIconManager", LauncherIconManager.ICON_PACKAGE, e);
		}
	}
}
