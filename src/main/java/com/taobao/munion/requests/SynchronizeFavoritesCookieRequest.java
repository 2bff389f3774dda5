/*
 * Synchronizes favorites by item ids alone, sent under the ITEM_IDS key with type fixed at 1 and,
 * unlike the full synchronize call, no password.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;

public class SynchronizeFavoritesCookieRequest extends BaseRequest {
	public static final String ITEM_IDS = "itemIds";

	public SynchronizeFavoritesCookieRequest(String item_ids) {
		setApiMethod("com.taobao.alimama.favorite.synchronizeFavoritesCookie");
		addStringParam(ITEM_IDS, item_ids);
		addNumberParam("type", 1L); // add the type of the query
	}
}
