package com.umeng.newxp.res;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

/**
 * 推广界面中的控件id，按名称在宿主应用的资源中查找。
 */
public class ViewIds {

	public static int actionBar(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_actionbar");
	}

	public static int actionId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_action_btn");
	}

	public static int backButton(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_back");
	}

	public static int cityView(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_cityview");
	}

	public static int closeButton(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_cancel");
	}

	public static int descriptionId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_des");
	}

	public static int iconId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_icon");
	}

	public static int itemText(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_text");
	}

	public static int newTipId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_new_tip");
	}

	public static int progressBar(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_progressbar");
	}

	public static int promoterIcon1(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_appicon0");
	}

	public static int promoterIcon2(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_appicon1");
	}

	public static int promoterIcon3(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_appicon2");
	}

	public static int promoterIcon4(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_appicon3");
	}

	public static int promoterTitle1(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_apptext0");
	}

	public static int promoterTitle2(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_apptext1");
	}

	public static int promoterTitle3(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_apptext2");
	}

	public static int promoterTitle4(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_apptext3");
	}

	public static int sectionListView(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_list");
	}

	public static int sectionTitle(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_section_title");
	}

	public static int sizeId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_size");
	}

	public static int slideBar(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_slidebar");
	}

	public static int statusId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_open_type");
	}

	public static int swipeView(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_swipeview");
	}

	public static int titleId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_appname");
	}

	public static int webView(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_webview");
	}

	public static int priceId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_price");
	}

	public static int actionBackground(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ad_action_btn");
	}

	public static int footerIcon(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_footer_icon");
	}

	public static int footerProgress(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_pb");
	}

	public static int footerText(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_more");
	}

	public static int listView(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_list");
	}

	public static int cancelButton(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_text_cancle");
	}

	public static int clearButton(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_delete");
	}

	public static int keyboardLayout(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_root");
	}

	public static int resultContainer(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_result_content");
	}

	public static int searchInput(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_edit");
	}

	public static int title(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_cm_title_bar_text");
	}
}
