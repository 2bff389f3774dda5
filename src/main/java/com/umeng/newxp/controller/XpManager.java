package com.umeng.newxp.controller;

import android.content.Context;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.c.AdConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次推广请求：由数据服务的参数组成请求，先读本地缓存（cacheMode大于-1时），缓存没有时请求广告服务；
 * 请求得到的推广写回缓存。
 */
public class XpManager {
	final Context mContext;
	final AdConfig requestConfig;
	final Map requestEntity;
	final String logTag = AdConstants.LOG_TAG;
	final String prefsName = "umeng_xp_cache";
	final String cacheKey;
	int cacheMode = AdConstants.ENABLE_CACHE ? 0 : -1;

	public XpManager(Context context, AdConfig config) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		requestConfig = config;
		requestEntity = buildParams(config);
		cacheKey = "promoters_" + config.slotId + "_" + config.appKey;
	}

	private static Map buildParams(AdConfig config) {
		Map params = new HashMap();
		params.put("slot_id", config.slotId);
		params.put("app_key", config.appKey);
		params.put("sdk_version", AdConstants.SDK_VERSION);
		params.put("protocol_version", AdConstants.PROTOCOL_VERSION);
		params.put("keywords", config.keyword);
		params.put("tag", config.tag);
		params.put("sid", config.sessionId);
		params.put("cursor", config.cursor);
		params.put("page", String.valueOf(config.pageIndex));
		params.put("page_size", String.valueOf(config.pageSize));
		if (config.extra != null) {
			for (String pair : config.extra.split("&")) {
				String[] kv = pair.split("=");
				if (kv.length == 2) {
					params.put(kv[0], kv[1]);
				}
			}
		}
		return params;
	}

	Map getRequestParams() {
		return new HashMap(requestEntity);
	}

	/** 取推广：fromCache时先读缓存，缓存读不到时再请求广告服务。 */
	public void fetch(ListResultCallback callback, boolean fromCache) {
		if (fromCache && cacheMode > -1) {
			new PromoterFetchTask(this, new CacheFallbackListener(this, callback, false), 0, null, true)
					.executeWith(PromoterFetchTask.EXECUTOR);
		} else {
			new PromoterFetchTask(this, callback, 0, null, false).executeWith(PromoterFetchTask.EXECUTOR);
		}
	}
}
