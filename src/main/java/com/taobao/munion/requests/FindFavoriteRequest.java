/*
 * Queries favorites by the given string, which is sent under itemId with type 1 and the image size
 * from AdSizeHelper.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;
import com.taobao.munion.util.AdSizeHelper;

public class FindFavoriteRequest extends BaseRequest {
	/**
	 * Sends isSync as -1 and no toPage.
	 */
	public FindFavoriteRequest(String orderstr) {
		setApiMethod("com.taobao.alimama.favorite.findFavorite");
		addStringParam("itemId", orderstr);
		addNumberParam("type", 1L);
		addNumberParam("isSync", -1L);
		addStringParam("imageSize", AdSizeHelper.getAdSize());
	}
	
	/**
	 * Takes the page number and sync flag from the caller instead of using fixed values.
	 */
	public FindFavoriteRequest(String orderstr, int toPage, int isSync) {
		setApiMethod("com.taobao.alimama.favorite.findFavorite");
		addStringParam("itemId", orderstr);
		addNumberParam("toPage", toPage);
		addNumberParam("isSync", isSync);
		addNumberParam("type", 1L);
		addStringParam("imageSize", AdSizeHelper.getAdSize());
	}
}
