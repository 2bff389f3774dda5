/*
 * Synchronizes the given item ids with the favorite service, sending them under ITEM_IDS, with the
 * password under PASSWORD and type fixed at 1.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;

public class SynchronizeFavoritesRequest extends BaseRequest {
	public static final String ITEM_IDS = "itemIds";
	public static final String PASSWORD = "password";

	public SynchronizeFavoritesRequest(String item_ids, String password) {
		setApiMethod("com.taobao.alimama.favorite.synchronizeFavorites");
		addStringParam(ITEM_IDS, item_ids);
		addStringParam(PASSWORD, password);
		addNumberParam("type", 1L); // add the type of the query
	}
}
