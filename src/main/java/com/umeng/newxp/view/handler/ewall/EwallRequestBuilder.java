package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.AdConfig;
import com.umeng.newxp.SdkConfig;
import com.umeng.newxp.common.ImageParams;
import com.umeng.newxp.controller.RequestParams;
import com.umeng.newxp.controller.WallLoader;

public class EwallRequestBuilder {
	
	public String channel,title, url, keyword;
	public WallLoader sourceConfig;

	public RequestParams createRequest(int type, ImageParams p) {
		AdConfig adConfig = p.adConfig;
		SdkConfig sdkConfig = p.sdkConfig;
		RequestParams param;
		// A non-empty url takes priority. The keyword is applied only to the default request.
		if (!TextUtils.isEmpty(url)) {
			param = new UrlEwallRequest(this, url, adConfig, sdkConfig);
		} else {
			param = new DefaultEwallRequest(this, adConfig, sdkConfig);
			param.keyword = keyword;
		}
		// Type 0 also attaches sourceConfig as the loader, type 1 copies the key, and type 2 goes
		// through applyKey. Any other type sets no key.
		if (type == 0) {
			param.setLoader(sourceConfig);
			param.key = p.key;
		} else if (type == 1) {
			param.key = p.key;
		} else if (type == 2) {
			param.applyKey(p.key);
		}
		// Layout type 7 and the channel are set on every request, whatever the type.
		param.layoutType = 7;
		param.channel = channel;
		return param;
	}
}
