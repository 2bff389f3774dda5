/*
 * Maps fixed resource names to the int values that the wall screens use. Every method is static,
 * takes a Context, asks ResourceHelper.getInstance(context) for one name of one kind (id, layout,
 * attr, drawable, dimen or color) and returns the int it gets back. Nothing is cached here, so
 * each call repeats the lookup; the class holds no state, and calls can come in any order.
 * WallViewController passes these values to findViewById, View.inflate, setImageResource and
 * Resources.getColor, so the kind of lookup must match how the value is used.
 */
package com.umeng.newxp.view.handler.umwall;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

public class WallResourceIds {
	/**
	 * Resolved as a view id rather than a layout, so the value is meant for findViewById on a
	 * hierarchy that is already inflated; the methods through getEwTitleText do the same getId
	 * lookup.
	 */
	public static int getEwContentFrame(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_content_frame");
	}

	public static int getEwItemPrice(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_item_price");
	}

	/**
	 * WallViewController finds the ViewGroup with this id, then clears it and refills it with the
	 * title layout chosen for the wall type.
	 */
	public static int getEwTitleLayout(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_title_layout");
	}

	/**
	 * WallViewController casts the view found with this id to TabPageIndicator, so every body
	 * layout must declare that widget under this name.
	 */
	public static int getEwPageIndicator(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_pageIndicator");
	}

	public static int getEwFootview(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_footview");
	}

	public static int getEwPageLoading(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_page_loading");
	}

	public static int getEwRoot(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_root");
	}

	public static int getEwError(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_error");
	}

	public static int getEwErrorBtn(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_error_btn");
	}

	public static int getEwItemImv(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_item_imv");
	}

	public static int getEwTitleCancel(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_title_cancel");
	}

	public static int getEwTitleText(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_title_text");
	}

	/**
	 * From here the lookups use getLayout: these values are layouts for View.inflate and cannot be
	 * swapped with the getId results above.
	 */
	public static int getHlEwFragment(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_ew_fragment");
	}

	/**
	 * WallViewController inflates this title layout, and getHlBodyTb below, only for
	 * ELECTRICITY_WALL; other wall types use getCmActionbarTitle and getHlBodyDefault.
	 */
	public static int getHlTitleTb(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_title_tb");
	}

	public static int getHlTitleDefault(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_title_default");
	}

	public static int getHlBodyTb(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_body_tb");
	}

	public static int getHlBodyDefault(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_body_default");
	}

	public static int getHlTemplateItemWaterfall(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_item_waterfall");
	}

	public static int getHlTemplateItemBannerApp(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_item_banner_app");
	}

	public static int getHlEwSearch(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_ew_search");
	}

	/**
	 * This is the only attr lookup, so the result identifies a theme attribute, not a layout or
	 * drawable.
	 */
	public static int getVpiTabPageIndicatorStyle(Context context) {
		return ResourceHelper.getInstance(context).getAttr("vpiTabPageIndicatorStyle");
	}

	/**
	 * A drawable with a name close to the getEwVoiceSearch id; the two are different kinds, and
	 * WallViewController sets this image on the button that the id finds.
	 */
	public static int getHlEwVoiceSearch(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_hl_ew_voice_search");
	}

	public static int getHlEwTitleSearch(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_hl_ew_title_search");
	}

	/**
	 * The image that same button shows when voice search is not available.
	 */
	public static int getHlEwTitleDelete(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_hl_ew_title_delete");
	}

	/**
	 * Indicator background for ELECTRICITY_WALL, passed to setIndicatorBackground;
	 * getHlIndicatorDefault covers every other wall type.
	 */
	public static int getHlIndicatorTb(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_hl_indicator_tb");
	}

	public static int getHlIndicatorDefault(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_hl_indicator_default");
	}

	public static int getHlEwMain(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_ew_main");
	}

	public static int getGoodsDetailFavBoxButtonSelector(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("munion_goods_detail_fav_box_button_selector");
	}

	public static int getBottomGoodsDetailBannerRightMargin(Context context) {
		return ResourceHelper.getInstance(context).getDimen("munion_bottom_goods_detail_banner_right_margin");
	}

	public static int getBottomGoodsDetailBannerBottomMargin(Context context) {
		return ResourceHelper.getInstance(context).getDimen("munion_bottom_goods_detail_banner_bottom_margin");
	}

	public static int getBottomGoodsBottomBarIconHeight(Context context) {
		return ResourceHelper.getInstance(context).getDimen("munion_bottom_goods_bottom_bar_icon_height");
	}

	public static int getBottomGoodsBottomBarIconWidth(Context context) {
		return ResourceHelper.getInstance(context).getDimen("munion_bottom_goods_bottom_bar_icon_width");
	}

	/**
	 * Returns a color resource id, not a packed color, which is why WallViewController passes it
	 * through getResources().getColor first.
	 */
	public static int getIndicatorTextColor(Context context) {
		return ResourceHelper.getInstance(context).getColor("munion_indicator_text_color");
	}

	public static int getIndicatorTextColorSelected(Context context) {
		return ResourceHelper.getInstance(context).getColor("munion_indicator_text_color_selected");
	}

	/**
	 * The non-ELECTRICITY_WALL branch of createView inflates this into the title container and
	 * then looks up getActionbar inside it.
	 */
	public static int getCmActionbarTitle(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_cm_actionbar_title");
	}

	public static int getHlTemplateGridWaterflow(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_grid_waterflow");
	}

	public static int getHlTemplateGridApp(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_grid_app");
	}

	public static int getHlTemplateItemGaigai(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_item_gaigai");
	}

	/**
	 * addCityBar inflates this with a null parent to build the city item view, once until
	 * removeCityBar clears it.
	 */
	public static int getHlCityIndicator(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_city_indicator");
	}

	public static int getHlTemplateList(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_list");
	}

	/**
	 * showContent toggles the getEwLayoutLogo and getEwLayoutSearch views as a pair, so that one
	 * is VISIBLE while the other is GONE.
	 */
	public static int getEwLayoutLogo(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_layout_logo");
	}

	public static int getEwLayoutSearch(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_layout_search");
	}

	public static int getActionbar(Context context) {
		return ResourceHelper.getInstance(context).getId("munion_actionbar");
	}

	public static int getEwCurtain(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_curtain");
	}

	public static int getEwSearchResultContent(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_result_content");
	}

	public static int getEwSearchResultLayout(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_result_layout");
	}

	public static int getEwSearchText(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_text");
	}

	/**
	 * WallViewController uses this id for the container into which the tab body layout is
	 * inflated.
	 */
	public static int getContent(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_content");
	}

	public static int getPreloading(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_preloading");
	}

	public static int getHeaderFrame(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_header_frame");
	}

	public static int getEwItemDescrible(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_item_describle");
	}

	public static int getEwSearchDelete(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_delete");
	}

	public static int getEwVoiceSearch(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_voice_search");
	}

	public static int getEwTitleSearch(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_title_search");
	}

	public static int getEwSearchEdit(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_search_edit");
	}

	/**
	 * WallViewController attaches a click listener to this view with no null check, so every
	 * layout that reaches initSearchViews must contain it.
	 */
	public static int getEwTitleBack(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_title_back");
	}

	public static int getEwPager(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_pager");

	}

	public static int getEwLayoutContent(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_layout_content");
	}

	public static int getEwItemSells(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_ew_item_sells");
	}

	/** UMWall的页面：标题区、头部、栏目区、加载中与错误视图。 */
	public static int getHlFrame(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_frame");
	}
}
