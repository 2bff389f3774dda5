package com.umeng.fb.res;

import android.content.Context;

/**
 * 反馈界面的文字，按名称在应用资源中查找。
 */
public class StringIds {

	private static int find(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}

	public static int lastUpdateLabel(Context context) {
		return find(context, "umeng_fb_contact_update_at");
	}

	public static int singleReplyFormat(Context context) {
		return find(context, "umeng_fb_notification_content_formatter_single_msg");
	}

	public static int multipleRepliesFormat(Context context) {
		return find(context, "umeng_fb_notification_content_formatter_multiple_msg");
	}

	public static int tickerText(Context context) {
		return find(context, "umeng_fb_notification_ticker_text");
	}

}
