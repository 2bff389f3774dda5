package com.umeng.newxp.res;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

/**
 * 推广界面的图片，按名称在宿主应用的资源中查找。
 */
public class DrawableIds {

	public static int defaultIconId(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_cm_zhanwei");
	}

	public static int loading(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_cm_loading");
	}

	public static int newTipsBadge(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_cm_new_tip_bg");
	}

	public static int newTipsIcon(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_cm_new_tip_button");
	}

	public static int browseButton(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_dc_template_list_browse_selector");
	}

	public static int downloadButton(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_dc_template_list_download_selector");
	}

	public static int openButton(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_dc_template_list_open_selector");
	}

	public static int phoneButton(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_dc_template_list_phone_selector");
	}
}
