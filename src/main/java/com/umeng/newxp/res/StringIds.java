package com.umeng.newxp.res;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

/**
 * 推广界面的文字，按名称在宿主应用的资源中查找。
 */
public class StringIds {

	public static int browseId(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_action_browse");
	}

	public static int callId(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_action_call");
	}

	public static int callTip(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_call_tip");
	}

	public static int collapseText(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_pickup");
	}

	public static int downloadId(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_action_download");
	}

	public static int expandText(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_more_content");
	}

	public static int openId(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_action_open");
	}

	public static int backToTop(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_back_to_top");
	}

	public static int loading(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_loading");
	}

	public static int loadingMore(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_more");
	}

	public static int networkUnavailable(Context context) {
		return ResourceHelper.getInstance(context).getString("umeng_xp_network_break_alert");
	}
}
