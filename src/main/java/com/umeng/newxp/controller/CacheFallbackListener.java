package com.umeng.newxp.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.common.logging.UfpLogger;

import java.util.List;
import java.util.Map;

/**
 * Fallback to network if cache is not available, sync cache new data 
 * after request from network.<br/>
 * If {@code shouldClear} be true, will clear cache before sync cache.
 */
class CacheFallbackListener implements com.umeng.newxp.controller.ListResultCallback
{
	final XpManager manager;
	final ListResultCallback callback;
	final boolean clearCache;

	CacheFallbackListener(XpManager manager, ListResultCallback callback, boolean clearCache)
	{
		this.manager = manager;
		this.callback = callback;
		this.clearCache = clearCache;
	}

	final void syncCache(boolean shouldClear)
	{
		// A negative cacheMode skips the cache refresh fetch, but a clearing request still runs
		// below.
		if (manager.cacheMode > -1)
		{
			if (shouldClear)
			{
				SharedPreferences sp = manager.mContext.getSharedPreferences(manager.prefsName,Context.MODE_PRIVATE);
				// Locks on the preferences object so the key removal does not interleave with
				// other code locking the same object.
				synchronized (sp)
				{
					SharedPreferences.Editor editor = sp.edit();
					editor.remove(manager.cacheKey);
					editor.commit();
				}
			}
			new PromoterFetchTask(manager, null, 0, null, true).executeWith(PromoterFetchTask.EXECUTOR);
		}
		
		if (shouldClear) 
		{
			Map params = manager.getRequestParams();
			// The sid entry is removed from the request parameters for the clearing fetch.
			if (params.containsKey("sid"))
				params.remove("sid");
			new PromoterFetchTask(manager, null, 0, params, true).executeWith(PromoterFetchTask.EXECUTOR);
		}
	}

	@Override
	public void onResult(int status, List list)
	{
		if(status==ListResultCallback.STATUS_SUCCESS)
		{
			//return data to caller.
			callback.onResult(status,list);
			syncCache(clearCache);
		}
		else//cache invalid,then try get data from server
		{
			UfpLogger.debug(manager.logTag, "Get from cache failed...");
			// Any status other than success, including STATUS_NO_CACHE, falls back to a network
			// fetch.
			ListResultCallback fb = new NetworkFallbackListener(this);
			new PromoterFetchTask(manager, fb, 0, null, false).executeWith(PromoterFetchTask.EXECUTOR);
		}
	}
}
