package com.umeng.newxp.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.net.QueryRequest;
import com.umeng.newxp.net.XpClient;
import com.umeng.newxp.net.XpResponse;
import com.umeng.newxp.util.BackgroundTask;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 后台取一批推广：从本地缓存读，或向广告服务请求（成功的应答写入缓存）；结果交给回调。
 */
class PromoterFetchTask extends BackgroundTask {
	static final Executor EXECUTOR = BackgroundTask.THREAD_POOL_EXECUTOR;
	private final XpManager manager;
	private final ListResultCallback callback;
	private final Map params;
	private final boolean fromCache;
	private int status = ListResultCallback.STATUS_FAILED;

	PromoterFetchTask(XpManager manager, ListResultCallback callback, int page, Map params, boolean fromCache) {
		this.manager = manager;
		this.callback = callback;
		this.params = params != null ? params : manager.getRequestParams();
		this.fromCache = fromCache;
	}

	void executeWith(Executor executor) {
		executeOnExecutor(executor);
	}

	private SharedPreferences prefs() {
		return manager.mContext.getSharedPreferences(manager.prefsName, Context.MODE_PRIVATE);
	}

	@Override
	protected Object doInBackground(Object... args) {
		try {
			if (fromCache) {
				String cached = prefs().getString(manager.cacheKey, null);
				if (cached == null) {
					status = ListResultCallback.STATUS_NO_CACHE;
					return null;
				}
				status = ListResultCallback.STATUS_SUCCESS;
				return Promoter.fromJsonArray(new JSONArray(cached));
			}
			XpResponse response = (XpResponse) new XpClient().execute(
					new QueryRequest(params, manager.requestConfig), XpResponse.class);
			if (response == null || response.promoters == null || response.promoters.length() == 0) {
				return null;
			}
			synchronized (prefs()) {
				prefs().edit().putString(manager.cacheKey, response.promoters.toString()).commit();
			}
			status = ListResultCallback.STATUS_SUCCESS;
			return Promoter.fromJsonArray(response.promoters);
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (callback != null) {
			callback.onResult(status, (List) result);
		}
	}
}
