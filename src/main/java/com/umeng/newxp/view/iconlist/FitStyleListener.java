/*
 * Sets the action button's background in each bound promoter row to match how the promoter opens:
 * open, download, browse or phone.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.controller.PromoterBindListener;
import com.umeng.newxp.controller.XpListenersCenter;
import com.umeng.newxp.res.DrawableIds;
import com.umeng.newxp.res.ViewIds;

class FitStyleListener
	implements PromoterBindListener
{

	final IconListView owner;

	FitStyleListener(IconListView iconlistview)
	{
		owner = iconlistview;
	}

	@Override
	public void bindView(View view, Promoter promoter, XpListenersCenter.FitType fittype)
	{
		// The button is found by its resource id inside the row view passed to bindView.
		View view1 = view.findViewById(ViewIds.actionId(owner.context));
		switch (fittype)
		{
		case OPEN:
			view1.setBackgroundResource(DrawableIds.openButton(owner.context));
			break;
		case DOWNLOAD:
			view1.setBackgroundResource(DrawableIds.downloadButton(owner.context));
			break;
		case BROWSE:
			view1.setBackgroundResource(DrawableIds.browseButton(owner.context));
			break;
		case PHONE:
			view1.setBackgroundResource(DrawableIds.phoneButton(owner.context));
			break;
		// Any other fit type leaves whatever background the row already had.
		default:
			break;
		}
	}
}
