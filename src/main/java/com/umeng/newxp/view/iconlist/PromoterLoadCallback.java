/*
 * Handles the first promoter request made by an IconListView built without promoters. A non-empty
 * result becomes the list and triggers initList. A null or empty result is ignored, so the list
 * gets no adapter or footer. Unlike NextPageCallback, the status code is not checked.
 */
package com.umeng.newxp.view.iconlist;

import java.util.List;

import com.umeng.newxp.controller.ListResultCallback;

class PromoterLoadCallback
	implements ListResultCallback
{

	final IconListView owner;

	PromoterLoadCallback(IconListView iconlistview)
	{
		owner = iconlistview;
	}

	@Override
	public void onResult(int i, List list)
	{
		if (list != null && list.size() > 0)
		{
			owner.promoters = list;
			owner.initList();
		}
	}
}
