/*
 * Advances the PromoterPageController's loader one page and requests promoters with a
 * NextPageLoadedCallback. An index of 0 is first raised to 1 and then incremented, so page 2 is
 * requested.
 */
package com.umeng.newxp.view.iconlist;

import com.umeng.newxp.controller.ListResultCallback;

class NextPageLoadRunnable implements Runnable {
	final PromoterPageController owner;

	NextPageLoadRunnable(PromoterPageController enclosedClass) {
		owner = enclosedClass;
	}

	@Override
	public void run() {
		ListResultCallback nextPageCallback = new NextPageLoadedCallback(this);
		owner.loader.loadingMore = true;
		if (owner.loader.pageIndex < 1) {
			owner.loader.pageIndex = 1;
		}
		owner.loader.pageIndex++;
		owner.loader.requestPromoters(owner.context, nextPageCallback);
	}
}
