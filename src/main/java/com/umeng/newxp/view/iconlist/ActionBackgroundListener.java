/*
 * Sets each row's action background. It finds the action background view inside the row and
 * applies the drawable matching the browse, download, open or phone FitType.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.controller.PromoterBindListener;
import com.umeng.newxp.controller.XpListenersCenter.FitType;
import com.umeng.newxp.res.DrawableIds;
import com.umeng.newxp.res.ViewIds;

class ActionBackgroundListener implements PromoterBindListener {
	final IconListController owner;

	ActionBackgroundListener(IconListController enclosedClass) {
		owner = enclosedClass;
	}

	@Override
	public void bindView(View v, Promoter promoter, FitType action) {
		View bg = v.findViewById(ViewIds.actionBackground(owner.context));

		switch (action) {
		case BROWSE:
			bg.setBackgroundResource(DrawableIds.browseButton(owner.context));
			break;
		case DOWNLOAD:
			bg.setBackgroundResource(DrawableIds.downloadButton(owner.context));
			break;
		case OPEN:
			bg.setBackgroundResource(DrawableIds.openButton(owner.context));
			break;
		case PHONE:
			bg.setBackgroundResource(DrawableIds.phoneButton(owner.context));
			break;
		// Any other action type leaves the view's current background unchanged.
		default:
			break;
		}
	}
}
