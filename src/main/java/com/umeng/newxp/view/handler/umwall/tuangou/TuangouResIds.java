/*
 * Resolves the group-buy item layout, the loading thumbnail drawable and the ids of the item's
 * child views by resource name at run time. Each method returns the int id from a new
 * ResourceFinder lookup for the given context.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

/**
 * Holds no state and caches nothing, so every call repeats the name lookup. A row bound many times
 * resolves the same id again on each call.
 */
class TuangouResIds {
	public static int getTuangouItemLayout(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_item_tuan");
	}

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

	public static int getOrderViewId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_order");
	}
	
	public static int getActionButtonId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_action_btn");
	}
}
