/*
 * Answers questions about installed packages (versions, signatures, system flag, home-screen
 * activities) and about the running task stack, and starts install, uninstall and settings screens
 * through intents. Every query goes through the PackageManager and ActivityManager held in static
 * fields, which are built once at class load from appContext inherited through AppConstants.
 * Methods for the current app pass packageName, also from AppConstants, to the matching
 * per-package method. Most queries catch every exception and return a fallback: an empty string,
 * null, false, -1 or an empty list. isOnHomeScreen joins the task-stack readers with the
 * home-activity list.
 */
package com.obtatec.framework.device;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 包相关的工具类，包括包名，包全程， 包版本，安装卸载等操作
 * 
 */

public final class PackageUtils implements AppConstants {

	private static final String TAG = "PackageUtils";

	/**
	 * Both managers are created in the static initializer, so appContext must already be usable
	 * when this class is first touched.
	 */
	private static final PackageManager packageManager = appContext.getPackageManager();

	private static final ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);

	private PackageUtils() {
	}

	/**
	 * Returns null both when the package has no launch intent and when the lookup throws.
	 */
	public static Intent getLaunchIntent(String packedName) {
		Intent launchIntent = null;
		try {
			launchIntent = packageManager.getLaunchIntentForPackage(packedName);
		} catch (Exception e) {
		}
		return launchIntent;
	}

	/**
	 * Looks only at the single topmost task; an empty task list makes get(0) throw, which is
	 * caught, so the result is "".
	 */
	public static String getTopActivityClassName() {
		String className = "";
		try {
			RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
			ComponentName com = info.topActivity;
			Logger.verbose(TAG, "cn --------------" + com.getClassName());
			className = com.getClassName();
		} catch (Exception e) {
			Logger.verbose(TAG, "error----" + e.toString());
		}
		return className;
	}

	/**
	 * Takes the second task (index 1) and returns its top activity's short class name, e.g.
	 * ".MainActivity" for a class inside the package root; with fewer than two tasks get(1) throws
	 * and "" is returned.
	 */
	public static String getSecondActivityShortName() {
		String secondClassName = "";
		try {
			RunningTaskInfo info = activityManager.getRunningTasks(2).get(1);
			ComponentName com = info.topActivity;
			Logger.verbose(TAG, "getSecondActivityClassName = " + com.getShortClassName());
			secondClassName = com.getShortClassName();
		} catch (Exception e) {
			Logger.verbose(TAG, "error = " + e.toString());
		}
		return secondClassName;
	}

	public static String getAppVersion() {
		return getPackageVersion(packageName);
	}

	/**
	 * Trims and lowercases versionName, drops one leading "v", then cuts at the last dot: "
	 * V1.2.3" becomes "v1.2.3", then "1.2.3", then "1.2". Returns null if the package is not
	 * found.
	 */
	public static String getShortAppVersion() {
		String shortAppVersionName = null;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			shortAppVersionName = packageInfo.versionName.trim().toLowerCase();
			if (shortAppVersionName.startsWith("v")) {
				shortAppVersionName = shortAppVersionName.replaceFirst("v", "");
			}
			if (shortAppVersionName.lastIndexOf(".") >= 0) {
				shortAppVersionName = shortAppVersionName.subSequence(0, shortAppVersionName.lastIndexOf(".")).toString();
			}
			Logger.verbose(TAG, "package " + packageName + " version is " + shortAppVersionName);
		} catch (Exception e) {
		}
		return shortAppVersionName;
	}

	/**
	 * Returns versionName unchanged, unlike getPackageVersion, which lowercases it and adds a "v".
	 */
	public static String getAppVersionName() {
		String appVersionName = null;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			appVersionName = packageInfo.versionName;
			Logger.verbose(TAG, "package " + packageName + " version is " + appVersionName);
		} catch (Exception e) {
		}
		return appVersionName;
	}

	public static boolean isCurrentAppSystem() {
		return isSystemApp(appContext.getPackageName());
	}

	public static int getAppVersionCode() {
		return getVersionCode(packageName);
	}

	/**
	 * Null or empty names are rejected before any lookup. Otherwise the name is trimmed,
	 * lowercased and given a "v" prefix when missing: "1.0.5" becomes "v1.0.5", and " V2.0"
	 * becomes "v2.0". Any lookup failure, including a null versionName, gives null.
	 */
	public static String getPackageVersion(String packageName) {
		if (packageName == null || "".equals(packageName)) {
			throw new IllegalArgumentException("package name does not exist!");
		}
		String versionName;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			versionName = packageInfo.versionName.trim().toLowerCase();
			if (!versionName.startsWith("v")) {
				versionName = "v" + versionName;
			}
			Logger.verbose(TAG, "package " + packageName + " version is " + versionName);
		} catch (Exception e) {
			versionName = null;
		}
		return versionName;
	}

	/**
	 * Only the first signature is parsed and logged; any failure, including an empty signature
	 * array, is printed as a stack trace.
	 */
	public static void logAppSignature() {
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			Signature[] signatures = packageInfo.signatures;
			Signature sig = signatures[0];
			logCertificate(sig.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the package of the top task's top activity, or "" on any failure.
	 */
	public static String getTopPackageName() {
		String topPackageName = "";
		try {
			ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
			ComponentName topActivity = runningTaskInfo.topActivity;
			topPackageName = topActivity.getPackageName();
		} catch (Exception e) {
		}
		return topPackageName;
	}

	/**
	 * Any exception from the lookup, such as NameNotFoundException, counts as not installed.
	 */
	public static boolean isPackageInstalled(String packageName) {
		boolean installed;
		try {
			installed = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA) != null;
		} catch (Exception e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Collects the fully qualified class name of every activity matching ACTION_MAIN with
	 * CATEGORY_HOME under MATCH_DEFAULT_ONLY; on failure the names gathered so far, possibly none,
	 * are returned.
	 */
	public static List getHomeActivityNames() {
		List actNameList = new ArrayList();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		try {
			List<ResolveInfo> lists = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			Iterator<ResolveInfo> iterator = lists.iterator();
			while (iterator.hasNext()) {
				ResolveInfo resolveInfo = iterator.next();
				String actName = resolveInfo.activityInfo.name;
				actNameList.add(actName);
			}
		} catch (Exception e) {
		}

		return actNameList;
	}

	/**
	 * Checks only the first entry of the running-process list. It is true when that process's name
	 * equals a home package name and its importance is IMPORTANCE_FOREGROUND. An empty list makes
	 * get(0) throw, which gives false.
	 */
	public static boolean isHomeForeground() {
		try {
			List<RunningAppProcessInfo> process = activityManager.getRunningAppProcesses();
			List<String> homePackNames = getHomePackageNames();
			RunningAppProcessInfo runningProcess = process.get(0);
			for (String homePackageName : homePackNames) {
				if (runningProcess.processName.equals(homePackageName) && runningProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	public static void openAppSettings(Context context) {
		openAppSettings(context, packageName);
	}

	/**
	 * Opens the system app-details screen using a "package:<name>" URI; exceptions from
	 * startActivity reach the caller.
	 */
	public static void openAppSettings(Context context, String packageName) {
		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		Uri uri = Uri.fromParts("package", packageName, null);
		intent.setData(uri);
		context.startActivity(intent);
	}

	/**
	 * Runs the same home query as getHomeActivityNames but keeps package names, so a package with
	 * several home activities is listed once per activity.
	 */
	public static List getHomePackageNames() {
		List packageNameList = new ArrayList();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		try {
			List<ResolveInfo> lists = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			Iterator<ResolveInfo> iterator = lists.iterator();
			while (iterator.hasNext()) {
				ResolveInfo resolveInfo = iterator.next();
				String packageName = resolveInfo.activityInfo.packageName;
				packageNameList.add(packageName);
			}
		} catch (Exception e) {
		}
		return packageNameList;
	}

	/**
	 * Tests the FLAG_SYSTEM bit of the package's flags; an unknown package gives false.
	 */
	public static boolean isSystemApp(String pkgName) {
		boolean isSystemApp = false;
		try {
			ApplicationInfo appInfo = packageManager.getApplicationInfo(pkgName, 0);
			if (appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
				isSystemApp = true;
			}
		} catch (Exception e) {
			return false;
		}
		return isSystemApp;
	}

	/**
	 * Returns -1 when the package is missing or the lookup fails.
	 */
	public static int getVersionCode(String packag) {
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packag, 0);
			if (packageInfo != null) {
				return packageInfo.versionCode;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Returns true as soon as the delete intent is started, not when the uninstall finishes.
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
	 */
	public static boolean uninstallPackage(String packageName) {
		if (packageName == null || packageName.length() == 0) {
			return false;
		}
		StringBuilder sb = new StringBuilder(32);
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse(sb.append("package:").append(packageName).toString()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
		return true;
	}

	/**
	 * True when the top activity's class is a home activity. It is also true when the second
	 * task's top activity class is in the home-activity list and the top activity is one fixed
	 * class. The home list is queried twice.
	 */
	public static boolean isOnHomeScreen() {
		String topAppActivityClassName = PackageUtils.getTopActivityClassName();

		boolean contain = getHomeActivityNames().contains(topAppActivityClassName);
		boolean secondActivityName = getHomeActivityNames().contains(getSecondActivityClassName());
		boolean topActivityString = topAppActivityClassName.equals("com.obtatec.amiweatherlock.view.DefaultActivity");

		if (contain || (secondActivityName && topActivityString)) {
			return true;
		}
		return false;
	}

	private static String getSecondActivityClassName() {
		String secondClassName = "";
		try {
			secondClassName = activityManager.getRunningTasks(2).get(1).topActivity.getClassName();
		} catch (Exception e) {
		}
		return secondClassName;
	}

	public static boolean installApk(String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file = new File(apkPath);
		if (file != null && file.exists() && file.isFile() && file.length() > 0) {
			intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
			return true;
		}
		return false;
	}

	/**
	 * Parses the bytes as an X.509 certificate and logs its algorithm, public key, serial number
	 * and subject under the tag "cngg". A parse failure is printed, not thrown.
	 */
	public static void logCertificate(byte[] cert) {
		CertificateFactory certificatefactory;
		try {
			certificatefactory = CertificateFactory.getInstance("X.509");
			X509Certificate x509cert = (X509Certificate) certificatefactory.generateCertificate(new ByteArrayInputStream(cert));
			PublicKey publicKey = x509cert.getPublicKey();
			String mPublicKey = publicKey.toString();
			String pubKeyNumber = x509cert.getSerialNumber().toString();
			String mSignName = x509cert.getSigAlgName();
			String mSubjectString = x509cert.getSubjectDN().toString();
			Logger.verbose("cngg", "signName:" + mSignName);
			Logger.verbose("cngg", "pubKey:" + mPublicKey);
			Logger.verbose("cngg", "signNumber:" + pubKeyNumber);
			Logger.verbose("cngg", "subjectDN:" + mSubjectString);
		} catch (CertificateException e) {
			e.printStackTrace();
		}
	}

}
