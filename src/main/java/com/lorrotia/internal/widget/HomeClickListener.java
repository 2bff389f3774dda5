/*
 * Handles clicks on the home area of an AmigoActionBarView. It either performs the up action or
 * reports the logo item to the window callback.
 */
package com.lorrotia.internal.widget;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
	final AmigoActionBarView actionView;

	HomeClickListener(AmigoActionBarView actionbarview) {
		actionView = actionbarview;
	}

	public void onClick(View view) {

		// When bit 4 of displayOptions is set, a custom up listener wins; without one, the
		// activity is finished. Otherwise the click goes to windowCallback as the logo menu item,
		// if there is a callback.
		if ((actionView.displayOptions & 4) != 0) {

			if (actionView.upClickListener != null) {
				actionView.upClickListener.onClick(view);
			} else if (actionView.activity != null) {
				actionView.activity.finish();
			}

		} else if (actionView.windowCallback != null) {
			actionView.windowCallback.onMenuItemSelected(0, actionView.logoNavItem);
		}
	}
}
