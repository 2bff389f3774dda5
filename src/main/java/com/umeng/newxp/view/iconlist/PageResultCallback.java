/*
 * Appends a page of results to the IconPager and refreshes its pages.
 */
package com.umeng.newxp.view.iconlist;

import java.util.List;

import com.umeng.newxp.controller.ListResultCallback;

class PageResultCallback
	implements ListResultCallback
{

	final PageLoadRunnable owner;

	PageResultCallback(PageLoadRunnable pageloadrunnable)
	{
		owner = pageloadrunnable;
	}

	@Override
	public void onResult(int i, List list)
	{
		// The list is appended only when the status is nonzero and the list is non-null; the pages
		// refresh only if it has items.
		if (i != 0 && list != null)
		{
			owner.owner.promoters.addAll(list);
			if (list.size() > 0)
			{
				owner.owner.refreshPages();
			}
		}
		// finishLoading runs for every result, including failures and empty lists.
		owner.owner.finishLoading();
	}
}
