package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 本机保存的各平台授权状态：用户在平台上的id（usid）与访问令牌。
 */
public class OauthHelper {
	private static final String PREFS = "umeng_socialize_oauth";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getUsid(Context context, SHARE_MEDIA platform) {
		return prefs(context).getString("usid_" + platform, null);
	}

	public static void saveUsid(Context context, SHARE_MEDIA platform, String usid) {
		prefs(context).edit().putString("usid_" + platform, usid).commit();
	}

	public static void removeUsid(Context context, SHARE_MEDIA platform) {
		prefs(context).edit().remove("usid_" + platform).commit();
	}

	public static void removeToken(Context context, SHARE_MEDIA platform) {
		prefs(context).edit().remove("token_" + platform).commit();
	}

	/** 已授权：保存有该平台的usid。 */
	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return !TextUtils.isEmpty(getUsid(context, platform));
	}

	public static boolean isTokenValid(Context context, SHARE_MEDIA platform) {
		return !TextUtils.isEmpty(prefs(context).getString("token_" + platform, null));
	}

	/** 已授权的平台及其usid。 */
	public static Map getAuthenticatedPlatforms(Context context) {
		Map platforms = new HashMap();
		for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
			String usid = getUsid(context, platform);
			if (!TextUtils.isEmpty(usid)) {
				platforms.put(platform, usid);
			}
		}
		return platforms;
	}
}
