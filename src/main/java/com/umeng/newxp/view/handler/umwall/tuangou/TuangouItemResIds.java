/*
 * Looks up the group-buy row layouts, the loading thumbnail and the child view ids by resource
 * name, returning int ids from ResourceFinder for the given context. TuangouItemHolder uses these
 * ids to inflate its row and find each view in it.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

class TuangouItemResIds {

	/**
	 * App variant of the item layout. TuangouItemHolder.createView inflates this one rather than
	 * the plain item layout below.
	 */
	public static int getTuangouAppItemLayout(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_item_tuan_app");
	}

	public static int getTuangouItemLayout(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_item_tuan");
	}

	/**
	 * Drawable id that TuangouItemHolder gives to the image loader as the placeholder shown while
	 * a thumbnail loads.
	 */
	public static int getThumbLoadingId(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_cm_thumb_loading");
	}

	public static int getNameViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_name");
	}

	public static int getPriceViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_price");
	}

	public static int getPromoterPriceViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_promoterPrice");
	}

	public static int getAddrViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_addr");
	}

	public static int getOrdersViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_orders");
	}

	public static int getPublisherViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_publisher");
	}

	public static int getImageViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_image");
	}

	/**
	 * TuangouItemHolder uses this id to find its divider view, not an order text.
	 */
	public static int getOrderViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_order");
	}
	
	public static int getActionButtonId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_action_btn");
	}
}
