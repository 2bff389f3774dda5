/*
 * Requests the next page of promoters for an IconPager and marks the controller as loading. The
 * reply goes to PageResultCallback.
 */
package com.umeng.newxp.view.iconlist;

import com.umeng.newxp.controller.PromoterService;

class PageLoadRunnable
	implements Runnable
{

	final IconPager owner;

	PageLoadRunnable(IconPager pager)
	{
		owner = pager;
	}

	@Override
	public void run()
	{
		PageResultCallback pageresultcallback = new PageResultCallback(this);
		owner.controller.loadingNextPage = true;
		// The page is clamped to at least 1 and then incremented, so 0 becomes 2 and 2 becomes 3.
		if (owner.controller.page < 1)
		{
			owner.controller.page = 1;
		}
		PromoterService service = owner.controller;
		service.page = 1 + service.page;
		owner.controller.requestPromoters(owner.context, pageresultcallback);
	}
}
