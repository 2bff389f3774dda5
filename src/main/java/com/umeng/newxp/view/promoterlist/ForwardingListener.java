package com.umeng.newxp.view.promoterlist;

import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.view.common.PageInfo;

import java.util.List;

/**
 * Listens for a page load result, and translates it out to the containing PromoterListAd
 */
class ForwardingListener implements ListResultCallback {
	final PromoterListAd listAd;

	final PageInfo pageInfo;

	ForwardingListener(PromoterListAd listAd, PageInfo pageInfo) {
		this.listAd = listAd;
		this.pageInfo = pageInfo;
	}

	/**
	 * Passes the stored page along with the result, so the list ad can tell which page request
	 * this result answers.
	 */
	@Override
	public void onResult(int errorCode, List l) {
		listAd.handlePageResult(this.pageInfo, errorCode, l);
	}
}
