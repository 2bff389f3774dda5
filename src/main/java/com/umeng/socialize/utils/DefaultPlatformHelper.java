package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 本机保存的默认分享平台。
 */
public class DefaultPlatformHelper {
	private static final String PREFS = "umeng_socialize_default_platform";
	private static final String KEY = "default_platform";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static boolean hasDefaultPlatform(Context context) {
		return getDefaultPlatform(context) != null;
	}

	public static SHARE_MEDIA getDefaultPlatform(Context context) {
		return SHARE_MEDIA.fromString(prefs(context).getString(KEY, null));
	}

	public static void saveDefaultPlatform(Context context, String platform) {
		prefs(context).edit().putString(KEY, platform).commit();
	}
}
