package com.umeng.fb.res;

import android.content.Context;

/**
 * 反馈界面的布局，按名称在应用资源中查找。
 */
public class LayoutIds {

	private static int find(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int contactLayout(Context context) {
		return find(context, "umeng_fb_activity_contact");
	}

	public static int conversationLayout(Context context) {
		return find(context, "umeng_fb_activity_conversation");
	}

	public static int headerLayout(Context context) {
		return find(context, "umeng_fb_list_header");
	}

	public static int replyItemLayout(Context context) {
		return find(context, "umeng_fb_list_item");
	}
}
