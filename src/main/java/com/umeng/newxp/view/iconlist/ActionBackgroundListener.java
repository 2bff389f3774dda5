/*
 * Sets each row's action background. It finds the action background view inside the row and
 * applies the drawable matching the browse, download, open or phone ActionType.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.ActionBinder;
import com.umeng.newxp.core.ActionType;
import com.umeng.newxp.res.ResDrawable;
import com.umeng.newxp.res.ResId;

class ActionBackgroundListener implements ActionBinder {
	final IconListController owner;

	ActionBackgroundListener(IconListController enclosedClass) {
		owner = enclosedClass;
	}

	@Override
	public void bindAction(View v, Promoter promoter, ActionType action) {
		View bg = v.findViewById(ResId.actionBackground(owner.context));

		switch (action) {
		case BROWSE:
			bg.setBackgroundResource(ResDrawable.browseAction(owner.context));
			break;
		case DOWNLOAD:
			bg.setBackgroundResource(ResDrawable.downloadAction(owner.context));
			break;
		case OPEN:
			bg.setBackgroundResource(ResDrawable.openAction(owner.context));
			break;
		case PHONE:
			bg.setBackgroundResource(ResDrawable.phoneAction(owner.context));
			break;
		// Any other action type leaves the view's current background unchanged.
		default:
			break;
		}
	}
}
