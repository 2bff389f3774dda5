/*
 * Static helpers that resolve resource ids by name through the ResourceHelper instance for the
 * given Context. They cover the pieces a tuan item row uses: its layout, a thumbnail-loading
 * drawable, and the view ids for promoter price, address, orders, publisher, image, order, action
 * button, name and price.
 */
package com.umeng.newxp.view.handler.umwall.item;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

class ResourceIds {
	public static int getTuanItemLayoutId(Context context) {
		return ResourceHelper.getInstance(context).getLayout("umeng_xp_hl_template_item_tuan");
	}

	public static int getThumbLoadingId(Context context) {
		return ResourceHelper.getInstance(context).getDrawable("umeng_xp_cm_thumb_loading");
	}

	public static int getPromoterPriceId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_promoterPrice");
	}

	public static int getAddrId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_addr");
	}

	/**
	 * umeng_xp_orders here and umeng_xp_order in getOrderId are separate names, so the two methods
	 * find different views.
	 */
	public static int getOrdersId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_orders");
	}

	public static int getPublisherId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_publisher");
	}

	public static int getImageId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_image");
	}

	public static int getOrderId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_order");
	}

	public static int getActionBtnId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_action_btn");
	}

	public static int getNameId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_name");
	}

	public static int getPriceId(Context context) {
		return ResourceHelper.getInstance(context).getId("umeng_xp_price");
	}
}
