package com.umeng.newxp.res;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

/**
 * 推广界面的布局，按名称在宿主应用的资源中查找。
 */
public class LayoutIds {

	public static int cityActivity(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_city_selected");
	}

	public static int cityPicker(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_city");
	}

	public static int cityView(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_city_list");
	}

	public static int cityListHeader(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_city_composer_header");
	}

	public static int cityIndexOverlay(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_city_overlay");
	}

	public static int listItem(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_city_item");
	}

	public static int floatDialog(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_dialog_download_window");
	}

	public static int webPage(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_cm_webview");
	}

	public static int iconList(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_dc_template_grid");
	}

	public static int iconListItem(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_dc_template_grid_item");
	}

	public static int listFooter(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_dc_template_list_more");
	}

	public static int promoterItem(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_dc_template_list_item");
	}

	public static int searchLayout(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_search");
	}
}
