/*
 * Receives the promoters for an IconPager and shows them; a null or empty result is ignored, which
 * leaves the pager as it was.
 */
package com.umeng.newxp.view.iconlist;

import java.util.List;

import com.umeng.newxp.controller.ListResultCallback;

class PageLoadCallback implements ListResultCallback
{

	final IconPager owner;

	PageLoadCallback(IconPager pager)
	{
		owner = pager;
	}

	@Override
	public void onResult(int i, List list)
	{
		if (list != null && list.size() > 0)
		{
			owner.promoters = list;
			owner.showPromoters();
		}
	}
}
