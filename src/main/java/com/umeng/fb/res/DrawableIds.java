package com.umeng.fb.res;

import android.content.Context;

/**
 * 反馈界面的图片，按名称在应用资源中查找。
 */
public class DrawableIds {

	private static int find(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int userReplyBackground(Context context) {
		return find(context, "umeng_fb_reply_left_bg");
	}

	public static int devReplyBackground(Context context) {
		return find(context, "umeng_fb_reply_right_bg");
	}

	public static int notificationIcon(Context context) {
		return find(context, "umeng_fb_statusbar_icon");
	}
}
