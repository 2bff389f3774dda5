/*
 * Loads wall data through the held RequestParams and hands results to the empty onDataLoaded and
 * onDataFailed hooks, which subclasses override.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;

import com.umeng.newxp.controller.RequestParams;

import java.util.List;

public class EwallLoader {

	RequestParams request;
	Context context;

	public EwallLoader(Context context, RequestParams r) {
		this.request = r;
		this.context = context;
	}

	public void load(boolean refresh) {
		// A refresh clears the cursor first.
		if (refresh) {
			request.cursor = "";
		}
		request.load(context, new EwallLoadCallback(this,refresh), refresh);
	}
	public void onDataLoaded(int position, List list) {
	}
	
	public void onDataFailed(int position, List list) {
	}

}
