package com.umeng.newxp.service;

import android.content.Context;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.model.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各广告位（以slotId或appKey为键）的墙栏目：打开墙时登记，墙与入口从这里取。query按内容来源筛选，
 * DEFAULT_FILTER（null）取全部。
 */
public class PromoterStore {
	public static final ItemCategory DEFAULT_FILTER = null;
	private static final Map stores = new HashMap();
	private final List items = new ArrayList();

	public static synchronized PromoterStore getInstance(Context context, String key) {
		PromoterStore store = (PromoterStore) stores.get(key);
		if (store == null) {
			store = new PromoterStore();
			stores.put(key, store);
		}
		return store;
	}

	public synchronized void put(List tabs) {
		items.clear();
		if (tabs != null) {
			items.addAll(tabs);
		}
	}

	public synchronized List query(ItemCategory filter) {
		List result = new ArrayList();
		for (Object item : items) {
			if (filter == null || filter == ((TabItem) item).category) {
				result.add(item);
			}
		}
		return result;
	}
}
