package com.umeng.common.ufp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 推广的应用是否已装在本机。
 */
public class PackageUtil {

	public static boolean isInstalled(String packageName, Context context) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
