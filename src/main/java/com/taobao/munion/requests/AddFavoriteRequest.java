/*
 * Asks the favorite service to add the given item ids, sent under itemId with type fixed at 1.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;

public class AddFavoriteRequest extends BaseRequest {

	public AddFavoriteRequest(String itemIds) {
		setApiMethod("com.taobao.alimama.favorite.addFavorite");
		addStringParam("itemId", itemIds);
		addNumberParam("type", 1L);
	}
}
