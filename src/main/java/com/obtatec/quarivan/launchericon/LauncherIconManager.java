/*
 * Singleton that tracks whether the companion icon APK is installed and launches the splash
 * screen. registerPackageReceiver must be called first. It stores the context and PackageManager
 * that other members and ApkInstallTask read, registers PackageChangeReceiver to flip
 * amiIconApkExists, and seeds that flag. The dialog checks combine the flag with
 * LauncherUtils.isIconEnabled and the app config.
 */
package com.obtatec.quarivan.launchericon;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.obvitec.weather.SplashActivity;
import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.thread.ThreadPools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Tracks whether the launcher icon APK is installed and starts the splash activity.
 */
public final class LauncherIconManager {

	private static final String TAG = "LauncherIconManager";
	private static final boolean ENABLED_FLAG = true;
	/**
	 * Matched by substring against package broadcast data in PackageChangeReceiver.
	 */
	static final String ICON_PACKAGE = AppComponents.PACKAGE_NAME
			+ ".icon";

	private PackageManager packageManager;

	/**
	 * Written by registerPackageReceiver and by PackageChangeReceiver, and read by the dialog
	 * checks.
	 */
	boolean amiIconApkExists = false;

	Context context;

	LauncherIconManager() {
	}
	
	 /** 
	 * 静默安装
	 */
	static int installSilently(Context context, String desFilePath) {
		// Returns 1 for a null or empty path, or for a path that is missing, empty or not a plain
		// file. Returns 2 when pm ran but its stdout held no success word, and 0 on success.
		if (desFilePath == null || desFilePath.length() == 0) {
			return 1;
		}
		final File file = new File(desFilePath);
		if (file == null || file.length() <= 0 || !file.exists()
				|| !file.isFile()) {
			return 1;
		}
		// Runs pm install -r, which replaces an existing install. It reads all of stdout, then all
		// of stderr, before destroying the process.
		final String[] install = {"pm", "install", "-r", desFilePath};
		final ProcessBuilder pb = new ProcessBuilder(install);
		final StringBuilder successMsg = new StringBuilder();
		final StringBuilder errorMsg = new StringBuilder();
		BufferedReader successResult = null;
		BufferedReader errorResult = null;
		Process process = null;
		try {
			process = pb.start();
			successResult = new BufferedReader(new InputStreamReader(
					process.getInputStream(), "utf-8"));
			errorResult = new BufferedReader(new InputStreamReader(
					process.getErrorStream(), "utf-8"));
			String line;
			while ((line = successResult.readLine()) != null) {
				successMsg.append(line);
			}
			while ((line = errorResult.readLine()) != null) {
				errorMsg.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (successResult != null) {
					successResult.close();
				}
				if (errorResult != null) {
					errorResult.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (process != null) {
				process.destroy();
			}
		}
		// Starts at 2, so a failure to launch pm also yields 2. For example, stdout "Success"
		// gives 0 and "Failure" gives 2.
		int result = 2;
		if (successMsg.toString().contains("Success")
				|| successMsg.toString().contains("success")) {
			result = 0;
		}
		Logger.verbose("installSlient", "successMsg:" + successMsg
						+ ", ErrorMsg:" + errorMsg);
		return result;
	}
	
	static void copyStreamToFile(InputStream iStream, File file) {
		try {
			FileOutputStream outputStream;
			try {
				outputStream = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
			try {
				try {
					int len;
					// Copies in 1024-byte chunks until read returns -1. A 2500-byte stream could
					// take reads of 1024, 1024 and 452 bytes.
					byte byffer[] = new byte[1024];

					while ((len = iStream.read(byffer)) != -1) {
						outputStream.write(byffer, 0, len);
					}
					outputStream.flush();
				} finally {
					outputStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			// The input stream is closed on every path, even when the output file cannot be
			// opened. Errors are only printed, so the method returns normally after a partial copy
			// too.
			try {
			    iStream.close();
			} catch (IOException e) {
			    e.printStackTrace();
			}
		}
	}

	public static LauncherIconManager getInstance() {
		return ManagerHolder.manager;
	}

	/**
	 * Just install the software.
	 */
	static void scheduleApkInstall() {
		// ApkInstallTask reads this singleton's context, so registerPackageReceiver must run
		// before this.
		ThreadPools.executeFixed(new ApkInstallTask());
	}

	private boolean isLauncherIconSupported() {
		boolean res = false;
		try {
			// Any exception counts as unsupported; with isIconEnabled always false, this returns
			// false.
			res = LauncherUtils.isIconEnabled(context);
		} catch (Exception e) {
		}
		return res;
	}

	private boolean isIconPackageInstalled() {
		try {
			packageManager.getPackageInfo(ICON_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private boolean hasLauncherSplashActivity() {
		boolean res = false;
		// Looks up this app's component by class name; NameNotFoundException leaves info null and
		// the result false. Needs the packageManager set by registerPackageReceiver.
		final String className = AppComponents.PACKAGE_NAME + ".SplashActivity_InLauncher";
		final ComponentName componentName = new ComponentName(context,
				className);
		ActivityInfo info = null;
		try {
			info = packageManager.getActivityInfo(componentName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		res = info != null ? true : false;
		return res;
	}

	public void showInstallDialogIfNeeded(Context context, boolean force) {
		Logger.verbose(LauncherIconManager.TAG,
				"mAmiIconApkExist = " + amiIconApkExists + ",need "
						+ AppRuntime.getInstance().getConfig().isInstallIconApk()
						+ ", enble " + LauncherUtils.isIconEnabled(context));
		// force overrides only the config flag; the dialog still needs the icon APK absent and
		// isIconEnabled true.
		if (!amiIconApkExists
				&& (AppRuntime.getInstance().getConfig().isInstallIconApk() || force)
				&& LauncherUtils.isIconEnabled(context)) {
			new InstallIconDialog(context).show();
		}
	}

	public boolean isAmiIconApkExists() {
		return amiIconApkExists;
	}

	public boolean canInstallAmiIconApk(Context context) {
		return LauncherUtils.isIconEnabled(context) && !amiIconApkExists;
	}

	public void refreshIconState() {
		if (BuildFlags.useDirectLaunch()) {
		}
	}

	public void registerPackageReceiver(Context context) {
		this.context = context;
		packageManager = this.context.getPackageManager();

		// These broadcasts carry package URIs, so the filter needs the package scheme to match
		// them. Each call registers another receiver.
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		this.context.registerReceiver(new PackageChangeReceiver(this), filter);
		amiIconApkExists = isIconPackageInstalled();
	}

	public void refreshIconStatus() {
		if (BuildFlags.useDirectLaunch()) {
		}
	}

	/**
	 * Starts the splash screen, falling back to a second action if the first one cannot be resolved.
	 */
	public void startSplashActivity() {
		if (BuildFlags.useDirectLaunch()) {
			// NEW_TASK is needed because the stored context may be the application rather than an
			// activity.
			final Intent intent = new Intent(this.context, SplashActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.context.startActivity(intent);
		} else {
			String action = AppComponents.PACKAGE_NAME
					+ ".SplashActivity_Shadow";
			Logger.verbose(TAG, "start activity action is " + action);
			try {
				Intent intent = new Intent(action);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// If nothing handles the shadow action, startActivity throws and the catch retries
				// with the SplashActivity_ACTION action. A second failure is only logged.
				this.context.startActivity(intent);
			} catch (Exception e) {
				Logger.debug(TAG, "Activity does not exsit!",
							e);
				action = AppComponents.PACKAGE_NAME + ".SplashActivity_ACTION";
				Intent intent = new Intent(action);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					this.context.startActivity(intent);
				} catch (Exception e1) {
					Logger.debug(TAG,
							"Error again , error action is " + action, e1);
				}
			}
		}
	}
}
