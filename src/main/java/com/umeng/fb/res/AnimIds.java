package com.umeng.fb.res;

import android.content.Context;

/**
 * 反馈界面切换动画，按名称在应用资源中查找。
 */
public class AnimIds {

	private static int find(Context context, String name) {
		return context.getResources().getIdentifier(name, "anim", context.getPackageName());
	}

	public static int forwardEnterAnim(Context context) {
		return find(context, "umeng_fb_slide_in_from_right");
	}

	public static int forwardExitAnim(Context context) {
		return find(context, "umeng_fb_slide_out_from_left");
	}

	public static int backEnterAnim(Context context) {
		return find(context, "umeng_fb_slide_in_from_left");
	}

	public static int backExitAnim(Context context) {
		return find(context, "umeng_fb_slide_out_from_right");
	}
}
