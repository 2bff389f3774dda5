/*
 * Static helpers that ask PackageManager which activities answer the HOME intent, the way the
 * system picks a launcher. getDefaultLauncherPackage takes the single preferred match and
 * getLauncherPackages collects every match. Both build the same ACTION_MAIN plus CATEGORY_HOME
 * intent with MATCH_DEFAULT_ONLY. isIconEnabled is the switch LauncherIconManager checks before
 * offering the icon APK, and it always returns false.
 */
package com.obtatec.quarivan.launchericon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers for querying the launchers installed on the device.
 */
class LauncherUtils {
	
	private static final String MIUI_HOME_PACKAGE = "com.miui.home";
	private static final String MIUI_MIHOME2_PACKAGE = "com.miui.mihome2";
	private static final String GIONEE_NAVIL_PACKAGE = "com.obtatec.navil";
	private static final String GIONEE_LAUNCHER_PACKAGE = "com.obtatec.launcher";
	private static final String QQ_LAUNCHER_PACKAGE = "com.tencent.qqlauncher";
	private static final String TENCENT_LAUNCHER_PACKAGE = "com.tencent.launcher";
	private static final String LX_LAUNCHER_PACKAGE = "com.lx.launcher";
	private static final String BAIDU_LAUNCHER_PACKAGE = "com.baidu.launcher";
	private static final String GO_LAUNCHER_PACKAGE = "com.gau.go.launcherex";
	private static final String BAIDU_LAUNCHER_PACKAGE2 = "com.baidu.launcher";
    private static final String U_LAUNCHER_PACKAGE = "com.u.launcher";
    private static final String QIHOO_LAUNCHER_PACKAGE = "com.qihoo360.launcher";
    private static final String UPRUI_LAUNCHER_PACKAGE = "com.uprui.phone.launcher";
    private static final String CAREFREE_LAUNCHER_PACKAGE = "com.obtatec.carefreelauncher";
    private static final String FLOWER_LAUNCHER_PACKAGE = "ginlemon.flowerpro";
    private static final String NEXT_LAUNCHER_PACKAGE = "com.gtp.nextlauncher";
    private static final String DEAN_LAUNCHER_PACKAGE = "com.Dean.launcher";
    private static final String ANDROID_LAUNCHER_PACKAGE = "com.android.launcher";
    /**
     * Raw list of launcher package names, filled once by the static block when the class is
     * loaded.
     */
    private static final ArrayList LAUNCHER_PACKAGES = new ArrayList();
	
	static {
		LAUNCHER_PACKAGES.add(MIUI_HOME_PACKAGE);
		LAUNCHER_PACKAGES.add(MIUI_MIHOME2_PACKAGE);
		LAUNCHER_PACKAGES.add(GIONEE_NAVIL_PACKAGE);
		LAUNCHER_PACKAGES.add(GIONEE_LAUNCHER_PACKAGE);
		LAUNCHER_PACKAGES.add(QQ_LAUNCHER_PACKAGE);
		LAUNCHER_PACKAGES.add(TENCENT_LAUNCHER_PACKAGE);
		LAUNCHER_PACKAGES.add(LX_LAUNCHER_PACKAGE);
		LAUNCHER_PACKAGES.add(BAIDU_LAUNCHER_PACKAGE);
		LAUNCHER_PACKAGES.add(GO_LAUNCHER_PACKAGE);
		LAUNCHER_PACKAGES.add(BAIDU_LAUNCHER_PACKAGE2);
		LAUNCHER_PACKAGES.add(U_LAUNCHER_PACKAGE);
		LAUNCHER_PACKAGES.add(QIHOO_LAUNCHER_PACKAGE);
		LAUNCHER_PACKAGES.add(UPRUI_LAUNCHER_PACKAGE);
	}

	/**
	 * Returns the package name of the default home activity.
	 */
	static String getDefaultLauncherPackage(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		final ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		// The result is used directly, so the caller gets the package of whichever activity the
		// system resolves for HOME. When several launchers exist and none is set as default, that
		// is usually the system chooser rather than a launcher.
		return resolveInfo.activityInfo.packageName;
	}
	
	static boolean isIconEnabled(Context context) {
		// Always false, so LauncherIconManager never shows the install dialog,
		// canInstallAmiIconApk returns false and amiIconApkExists starts false.
		return false;
	}

	/**
	 * 查询所有为Launcher的程序（默认启动）
	 */
	static List getLauncherPackages(Context context) {	
		List list = new ArrayList();
		PackageManager packageManager= context.getPackageManager(); 
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List localList = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);

		List resultList = localList;
		// There is one entry per matching activity, so a package with two HOME activities appears
		// twice, and an empty list comes back when nothing matches.
		for (Iterator iter = resultList.iterator(); iter.hasNext();) {
			ResolveInfo mInfo = (ResolveInfo) iter.next();		
			Logger.verbose("LauncherIconManager", "package name is " + mInfo.activityInfo.packageName);
			list.add(mInfo.activityInfo.packageName);
		}
		return list;
	}
}
