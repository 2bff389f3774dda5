/*
 * Handles a tap on one icon in the grid. It wraps the bound promoter with index 0 and passes it to
 * PromoterClickHandler, along with the pager's context and controller.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.core.IndexedPromoter;

class PromoteClickListener
	implements android.view.View.OnClickListener
{

	final IconGridAdapter owner;
	final Promoter promoter;

	PromoteClickListener(IconGridAdapter adapter, Promoter promoter1)
	{
		owner = adapter;
		promoter = promoter1;
	}

	@Override
	public void onClick(View view)
	{
		PromoterClickHandler.handle(new IndexedPromoter(promoter, 0), owner.pager.context, owner.pager.controller, false, 0);
	}
}
