package com.umeng.newxp.res;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

/**
 * 推广界面的动画，按名称在宿主应用的资源中查找。
 */
public class AnimIds {

	public static int imageLoad(Context context) {
		return ResourceHelper.getInstance(context).getAnim("umeng_xp_cm_fade_in");
	}

	public static int loading(Context context) {
		return ResourceHelper.getInstance(context).getAnim("umeng_xp_loading_rotate");
	}
}
