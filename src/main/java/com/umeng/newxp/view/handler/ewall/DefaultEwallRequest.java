/*
 * Request the builder uses when it has no URL; prepare fills an empty title with the builder's
 * title as it is at that moment.
 */
package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.b.AdConfig;

class DefaultEwallRequest extends AdConfig {
		
		final EwallRequestBuilder owner;
	
		DefaultEwallRequest(EwallRequestBuilder owner) {
			this.owner = owner;
		}
	
		@Override
		protected void prepare() {
			title = TextUtils.isEmpty(title) ? owner.title : title;
		}
	}
