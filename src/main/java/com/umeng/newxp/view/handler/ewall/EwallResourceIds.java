/*
 * Resolves the widget's resource names to integer values through ResourceHelper.getInstance(c),
 * one static method per resource, with no state of its own. Each method uses the ResourceHelper
 * lookup for its resource kind: getLayout for layouts, getId for view ids, and getDrawable,
 * getDimen, getColor, getStyle or getAttr for the rest. Names come in two families, umeng_xp_hl_
 * and munion_, and several roles have a getter in each, such as getHlEwMainLayout and
 * getEwMainLayout; nothing here chooses between the families, so callers pick one.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

public class EwallResourceIds {

	/**
	 * Every getter calls getInstance again rather than keeping the helper in this class, so each
	 * lookup goes through ResourceHelper.
	 */
	public static int getHlEwMainLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"umeng_xp_hl_ew_main");
	}

	public static int getEwMainLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"munion_ew_main");
	}

	public static int getEwTemplateListLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"munion_ew_template_list");
	}

	public static int getHlTemplateGridLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"umeng_xp_hl_template_grid");
	}

	/**
	 * Despite the Id suffix, this resolves a layout resource with getLayout, not a view id, so its
	 * result is a layout to inflate rather than an id for findViewById.
	 */
	public static int getGesturedViewPagerId(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"munion_gestured_viewpager");
	}

	public static int getHlTemplateListLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"umeng_xp_hl_template_list");
	}

	/**
	 * From here the getters mostly resolve view ids with getId, with a few layout getters placed
	 * in between.
	 */
	public static int getLogoLayoutId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_layout_logo");
	}

	public static int getSearchLayoutId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_layout_search");
	}

	public static int getCurtainId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_curtain");
	}

	public static int getSearchResultContentId(Context c) {
		return ResourceHelper.getInstance(c).getId(
				"umeng_xp_ew_search_result_content");
	}

	/**
	 * A layout lookup placed among the view-id getters; it pairs with getHlTemplateGridLayout.
	 */
	public static int getEwTemplateGridLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"munion_ew_template_grid");
	}

	public static int getSearchResultLayoutId(Context c) {
		return ResourceHelper.getInstance(c).getId(
				"umeng_xp_ew_search_result_layout");
	}

	public static int getSearchTextId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_search_text");
	}

	public static int getSearchDeleteId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_search_delete");
	}

	public static int getVoiceSearchId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_voice_search");
	}

	public static int getTitleSearchId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_title_search");
	}

	public static int getSearchEditId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_search_edit");
	}

	public static int getTitleBackId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_title_back");
	}

	public static int getPagerId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_pager");
	}

	public static int getContentLayoutId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_layout_content");
	}

	public static int getItemSellsId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_item_sells");
	}

	public static int getContentFrameId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_content_frame");
	}

	public static int getItemPriceId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_item_price");
	}

	public static int getPageIndicatorId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_pageIndicator");
	}

	public static int getPageLoadingId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_page_loading");
	}

	public static int getRootId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_root");
	}

	public static int getErrorId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_error");
	}

	public static int getErrorButtonId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_error_btn");
	}

	public static int getItemImageId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_item_imv");
	}

	public static int getTitleCancelId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_title_cancel");
	}

	public static int getTitleTextId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_title_text");
	}

	public static int getEwFragmentLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"munion_ew_fragment");
	}

	public static int getHlEwFragmentLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"umeng_xp_hl_ew_fragment");
	}

	public static int getEwWaterfallItemLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"munion_ew_template_item_waterfall");
	}

	public static int getHlWaterfallItemLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"umeng_xp_hl_template_item_waterfall");
	}

	/**
	 * The row layout EwallItemHolder.createView inflates; the ids that holder looks up inside it
	 * come from ViewIds, not from this class.
	 */
	public static int getHlBannerAppItemLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"umeng_xp_hl_template_item_banner_app");
	}

	/**
	 * Resolves a theme attribute with getAttr; it is the only getAttr lookup in this class.
	 */
	public static int getTabPageIndicatorStyle(Context c) {
		return ResourceHelper.getInstance(c).getAttr(
				"vpiTabPageIndicatorStyle");
	}

	public static int getFootViewId(Context c) {
		return ResourceHelper.getInstance(c).getId("umeng_xp_ew_footview");
	}

	public static int getEwGaigaiItemLayout(Context c) {
		return ResourceHelper.getInstance(c).getLayout(
				"munion_ew_template_item_gaigai");
	}

	public static int getHlVoiceSearchDrawableId(Context c) {
		return ResourceHelper.getInstance(c).getDrawable(
				"umeng_xp_hl_ew_voice_search");
	}

	public static int getHlTitleDeleteDrawableId(Context c) {
		return ResourceHelper.getInstance(c).getDrawable(
				"umeng_xp_hl_ew_title_delete");
	}

	public static int getGoodsFavButtonSelectorId(Context c) {
		return ResourceHelper.getInstance(c).getDrawable(
				"munion_goods_detail_fav_box_button_selector");
	}

	/**
	 * Dimension lookups with getDimen, for the goods-detail banner margins and bottom-bar icon
	 * size as their resource names read.
	 */
	public static int getBannerRightMarginDimen(Context c) {
		return ResourceHelper.getInstance(c).getDimen(
				"munion_bottom_goods_detail_banner_right_margin");
	}

	public static int getBannerBottomMarginDimen(Context c) {
		return ResourceHelper.getInstance(c).getDimen(
				"munion_bottom_goods_detail_banner_bottom_margin");
	}

	public static int getBottomBarIconHeightDimen(Context c) {
		return ResourceHelper.getInstance(c).getDimen(
				"munion_bottom_goods_bottom_bar_icon_height");
	}

	public static int getBottomBarIconWidthDimen(Context c) {
		return ResourceHelper.getInstance(c).getDimen(
				"munion_bottom_goods_bottom_bar_icon_width");
	}

	/**
	 * Named Id but resolved with getColor, as is the selected-color getter below it.
	 */
	public static int getIndicatorTextColorId(Context c) {
		return ResourceHelper.getInstance(c).getColor(
				"munion_indicator_text_color"); 
	}

	public static int getIndicatorTextSelectedColorId(Context c) {
		return ResourceHelper.getInstance(c).getColor(
				"munion_indicator_text_color_selected");
	}

	/**
	 * The only getStyle lookup in this class.
	 */
	public static int getStyledIndicatorsId(Context c) {
		return ResourceHelper.getInstance(c).getStyle(
				"StyledIndicators");
	}

	/**
	 * The string must match the resource name exactly, including the spelling describle.
	 */
	public static int getItemDescribeId(Context c) {
		return ResourceHelper.getInstance(c).getId(
				"umeng_xp_ew_item_describle");
	}
}
