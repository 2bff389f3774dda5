/*
 * Click handler that collapses the action view currently expanded by the AmigoActionBarView's
 * expanded-menu presenter, and does nothing when no item is expanded.
 */
package com.lorrotia.internal.widget;

import android.view.View;

import com.android.internal.view.menu.MenuItemImpl;

class ActionViewCollapseClickListener implements View.OnClickListener {
	final AmigoActionBarView actionView;

	ActionViewCollapseClickListener(AmigoActionBarView actionbarview) {
		actionView = actionbarview;
	}

	public void onClick(View view) {
		MenuItemImpl menuitemimpl = actionView.expandedMenuPresenter.currentExpandedItem;
		if (menuitemimpl != null)
			menuitemimpl.collapseActionView();
	}
}
