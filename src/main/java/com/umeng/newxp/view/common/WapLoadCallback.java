/*
 * Result callback that closes WapActivity when no promoter list arrives, and otherwise points its
 * web view at a fixed page.
 */
package com.umeng.newxp.view.common;

import android.text.TextUtils;

import com.umeng.newxp.controller.ListResultCallback;

import java.util.List;

// 以下是默认加载的网页及回调函数
class WapLoadCallback implements ListResultCallback {

	final WapActivity activity;

	WapLoadCallback(WapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int id, List promoters) {
		// An empty list still loads the page; only null closes the activity.
		if (promoters == null) {
			activity.finish();
			return;
		}
		activity.url = "http://developer.android.com";

		if (!TextUtils.isEmpty(activity.url)) {
			activity.webView.loadUrl(activity.url);
		} else {
			activity.finish();
		}
	}

}
