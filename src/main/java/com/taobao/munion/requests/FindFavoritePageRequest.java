/*
 * Requests one page of favorites. Both constructors set the same method, page number, sync flag,
 * type 1 and the image size from AdSizeHelper, and the second also sends a sort order.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;
import com.taobao.munion.util.AdSizeHelper;

public class FindFavoritePageRequest extends BaseRequest {
	public static final String TO_PAGE = "toPage";
	public static final String IS_SYNC = "isSync";
	public static final String ORDER_STR = "orderStr";
	public static final String MODIFIED_TIME = "modified_time";

	public FindFavoritePageRequest(int toPage, int isSync) {
		setApiMethod("com.taobao.alimama.favorite.findFavorite");
		addNumberParam(TO_PAGE, toPage);
		addNumberParam(IS_SYNC, isSync);
		addNumberParam("type", 1L);
		addStringParam("imageSize", AdSizeHelper.getAdSize());
	}

	/**
	 * A null orderStr falls back to MODIFIED_TIME, so new FindFavoritePageRequest(2, 0, null)
	 * sends orderStr=modified_time; the first constructor sends no orderStr at all.
	 */
	public FindFavoritePageRequest(int toPage, int isSync, String orderStr) {
		setApiMethod("com.taobao.alimama.favorite.findFavorite");
		addNumberParam(TO_PAGE, toPage);
		addNumberParam(IS_SYNC, isSync);
		addNumberParam("type", 1L);
		addStringParam("imageSize", AdSizeHelper.getAdSize());
		addStringParam(ORDER_STR, orderStr == null ? MODIFIED_TIME : orderStr);
	}
}
