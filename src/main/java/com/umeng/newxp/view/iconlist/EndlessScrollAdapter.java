/*
 * Extends the shared promoter list adapter so the icon list fetches its next page as soon as the
 * loaded items fit on screen without scrolling. It reads and sets the owning IconListView's
 * loadingMore flag and drives that view's footer widgets before calling its loadNextPage.
 */
package com.umeng.newxp.view.iconlist;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.view.PromoterListManager;
import com.umeng.newxp.view.ExchangeHeader;

import java.util.List;

class EndlessScrollAdapter extends PromoterListManager
{

	final IconListView owner;

	EndlessScrollAdapter(IconListView iconlistview, ListView listview, Context context, int i, 
			ExchangeHeader style, List list, int j, AdConfig service)
	{
		super(listview, context, i, style, list, j, service);
		owner = iconlistview;
	}

	@Override
	public void onCountChanged(int i)
	{
		super.onCountChanged(i);
		// Counts on-screen rows minus header rows; for example, 9 children and 1 header give 8, so
		// a count of 6 starts a load.
		int visibleItems = owner.listView.getChildCount() - owner.listView.getHeaderViewsCount();
		// All items fit on screen, so fetch the next page right away
		if (!owner.loadingMore && i <= visibleItems)
		{
			owner.footerView.setVisibility(View.VISIBLE);
			owner.footerView.setClickable(false);
			owner.footerProgress.setVisibility(View.VISIBLE);
			owner.footerProgress.startAnimation(owner.footerAnimation);
			owner.footerText.setText(StringIds.loading(owner.context));
			owner.loadNextPage();
			// Set after starting the request so that later count changes do not start a second
			// page load.
			owner.loadingMore = true;
		}
	}
}
