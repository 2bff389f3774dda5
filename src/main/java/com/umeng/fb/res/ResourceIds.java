package com.umeng.fb.res;

import android.content.Context;

/**
 * 反馈界面中的控件id，按名称在应用资源中查找。
 */
public class ResourceIds {

	private static int find(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static int backButton(Context context) {
		return find(context, "umeng_fb_back");
	}

	public static int submitButton(Context context) {
		return find(context, "umeng_fb_save");
	}

	public static int contactEdit(Context context) {
		return find(context, "umeng_fb_contact_info");
	}

	public static int lastUpdateText(Context context) {
		return find(context, "umeng_fb_contact_update_at");
	}

	public static int listView(Context context) {
		return find(context, "umeng_fb_reply_list");
	}

	public static int contactButton(Context context) {
		return find(context, "umeng_fb_conversation_contact_entry");
	}

	public static int messageText(Context context) {
		return find(context, "umeng_fb_reply_content");
	}

	public static int sendButton(Context context) {
		return find(context, "umeng_fb_send");
	}

	public static int timeText(Context context) {
		return find(context, "umeng_fb_reply_date");
	}
}
