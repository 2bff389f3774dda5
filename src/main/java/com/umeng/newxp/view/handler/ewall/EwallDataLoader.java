/*
 * Holds an AdRequest and a Context and starts loads through PromoterListCallback. onSuccess and
 * onFailure are empty hooks.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;

import com.umeng.newxp.common.AdRequest;

import java.util.List;

public class EwallDataLoader{
	AdRequest adRequest;
	Context context;
	public void onSuccess(int pagePos, List model){
	}
	public void onFailure(int pagePos, List model){
	}
	public EwallDataLoader(Context aContext, AdRequest adrequest){
		adRequest = adrequest;
		context = aContext;
	}
	public void refresh(boolean isAnimation) {
		// An animated refresh first clears the request keyword.
		if (isAnimation) {
			adRequest.keyword = "";
		}
		adRequest.load(context, new PromoterListCallback(this, isAnimation), isAnimation);
	}
}
