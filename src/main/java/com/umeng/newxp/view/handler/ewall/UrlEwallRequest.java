package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.AdConfig;
import com.umeng.newxp.SdkConfig;
import com.umeng.newxp.controller.RequestParams;

class UrlEwallRequest extends RequestParams {
		
		final AdConfig adConfig;
		final SdkConfig sdkConfig;
		final EwallRequestBuilder owner;

		UrlEwallRequest(EwallRequestBuilder owner, String url, AdConfig config, SdkConfig sdkConfig) {
			super(url);
			this.owner = owner;
			this.adConfig = config;
			this.sdkConfig = sdkConfig;
		}

		/**
		 * Both configs are fixed at construction. An empty title falls back to the builder's title
		 * as it is when this method runs.
		 */
		@Override
		protected void applyConfig() {
			appliedAdConfig = adConfig;
			appliedSdkConfig = sdkConfig;
			title = TextUtils.isEmpty(title) ? owner.title : title;
		}


	}
