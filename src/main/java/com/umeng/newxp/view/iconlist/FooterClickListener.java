/*
 * Footer tap handler that NextPageCallback installs once paging ends; it scrolls the list back to
 * the first item below the headers.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

class FooterClickListener
	implements android.view.View.OnClickListener
{

	final NextPageCallback owner;

	FooterClickListener(NextPageCallback nextpagecallback)
	{
		owner = nextpagecallback;
	}

	@Override
	public void onClick(View view)
	{
		owner.owner.listView.setSelectionAfterHeaderView();
	}
}
