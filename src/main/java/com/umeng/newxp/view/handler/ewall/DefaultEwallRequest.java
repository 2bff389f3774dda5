package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.AdConfig;
import com.umeng.newxp.SdkConfig;
import com.umeng.newxp.controller.RequestParams;

/**
 * Same as UrlEwallRequest, except that no url reaches the superclass; the builder sets the
 * keyword.
 */
class DefaultEwallRequest extends RequestParams {
		
		final AdConfig adConfig;
		final SdkConfig sdkConfig;
		final EwallRequestBuilder owner;
	
		DefaultEwallRequest(EwallRequestBuilder owner, AdConfig config, SdkConfig sdkConfig) {
			this.owner = owner;
			this.adConfig = config;
			this.sdkConfig = sdkConfig;
		}
	
		@Override
		protected void applyConfig() {
			appliedAdConfig = adConfig;
			appliedSdkConfig = sdkConfig;
			title = TextUtils.isEmpty(title) ? owner.title : title;
		}
	}
