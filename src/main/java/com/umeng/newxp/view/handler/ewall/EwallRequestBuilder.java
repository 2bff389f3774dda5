/*
 * Builds an AdConfig per tab from its public fields, which are read when createRequest runs and,
 * for title, again when the request prepares.
 */
package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.ListSyncMode;
import com.umeng.newxp.model.TabItem;

public class EwallRequestBuilder {
	
	public String channel,title, url, keyword;
	public ListSyncMode sourceConfig;

	public AdConfig createRequest(int type, TabItem p) {
		AdConfig param;
		if (!TextUtils.isEmpty(url)) {
			param = new UrlEwallRequest(this, url);
		} else {
			param = new DefaultEwallRequest(this);
			param.keyword = keyword;
		}
		// Type 0 sets sync mode and slot, 1 only the slot, 2 the keyword from p.id; any other type
		// sets none of them.
		if (type == 0) {
			param.setListSyncMode(sourceConfig);
			param.slotId = p.id;
		} else if (type == 1) {
			param.slotId = p.id;
		} else if (type == 2) {
			param.setKeyword(p.id);
		}
		param.layoutType = 7;
		param.channel = channel;
		return param;
	}
}
