/*
 * Runs shortly after a page is appended and hides the loading footer if the list is still at its
 * top.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

class HideFooterRunnable
	implements Runnable
{

	final NextPageCallback owner;
	final int position;

	HideFooterRunnable(NextPageCallback nextpagecallback, int i)
	{
		owner = nextpagecallback;
		position = i;
	}

	@Override
	public void run()
	{
		// Hides only when the first visible row is row 0 and the recorded last-visible index does
		// not exceed the promoter count.
		if (0 == owner.owner.listView.getFirstVisiblePosition() && position <= owner.owner.promoters.size())
		{
			owner.owner.footerView.setVisibility(View.INVISIBLE);
			owner.owner.footerView.setClickable(false);
		}
	}
}
