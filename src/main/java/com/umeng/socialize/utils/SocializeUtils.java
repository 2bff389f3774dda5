package com.umeng.socialize.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 社会化组件的工具方法：应用的Umeng AppKey，请求失败的提示。
 */
public class SocializeUtils {

	/** 清单中meta-data "UMENG_APPKEY"的值，没有时为空串。 */
	public static String getAppKey(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("UMENG_APPKEY") != null) {
				return info.metaData.get("UMENG_APPKEY").toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return "";
	}

	public static void showErrorMessage(Context context, SHARE_MEDIA platform, int status) {
		String where = platform == null ? "" : platform.toString() + " ";
		Toast.makeText(context, where + "操作失败 [" + status + "]", Toast.LENGTH_SHORT).show();
	}
}
