/*
 * Asks the favorite service to delete items; the ids go under the key held in ITEM_IDS, with type
 * fixed at 1.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;

public class DeleteFavoriteRequest extends BaseRequest {
	public static final String ITEM_IDS = "itemIds";
	
	public DeleteFavoriteRequest(String itemIds) {
		setApiMethod("com.taobao.alimama.favorite.deleteFavorite");
		addStringParam(ITEM_IDS, itemIds);
		addNumberParam("type", 1L);
	}
}
