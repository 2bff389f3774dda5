package com.umeng.newxp.view.iconlist;

import android.content.Context;
import android.widget.ListView;

import com.umeng.newxp.controller.PromoterService;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.view.PromoterListAdapter;
import com.umeng.newxp.view.StyleConfig;

import java.util.List;

class EndlessScrollAdapter extends PromoterListAdapter
{

	final IconListView owner;

	EndlessScrollAdapter(IconListView iconlistview, ListView listview, Context context, int i, 
			StyleConfig style, List list, int j, PromoterService service)
	{
		owner = iconlistview;
		super(listview, context, i, style, list, j, service);
	}

	@Override
	public void onItemCountChanged(int i)
	{
		super.onItemCountChanged(i);
		// Rows on screen minus headers; when the item count is no larger than this, the list
		// cannot scroll to trigger paging.
		int visibleItems = owner.listView.getChildCount() - owner.listView.getHeaderViewsCount();
		// All items fit on screen, so fetch the next page right away
		if (!owner.loadingMore && i <= visibleItems)
		{
			owner.footerView.setVisibility(0);
			owner.footerView.setClickable(false);
			owner.footerProgress.setVisibility(0);
			owner.footerProgress.startAnimation(owner.footerAnimation);
			owner.footerText.setText(StringIds.loading(owner.context));
			owner.loadNextPage();
			// Set after the request starts, which keeps later count changes from firing a second
			// request while this one is pending.
			owner.loadingMore = true;
		}
	}
}
