package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.b.AdConfig;

class UrlEwallRequest extends AdConfig {
		
		final EwallRequestBuilder owner;

		UrlEwallRequest(EwallRequestBuilder owner, String url) {
			this.url = url;
			this.owner = owner;
		}

		/**
		 * An empty title falls back to the builder's title
		 * as it is when this method runs.
		 */
		@Override
		protected void prepare() {
			title = TextUtils.isEmpty(title) ? owner.title : title;
		}


	}
