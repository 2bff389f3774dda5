/*
 * Footer click handler installed once paging ends. It returns the list to the first item after the
 * header views.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
	final NextPageCallback owner;

	ScrollToTopClickListener(NextPageCallback enclosedClass) {
		owner = enclosedClass;
	}

	@Override
	public void onClick(View view) {
		owner.owner.listView.setSelectionAfterHeaderView();
	}
}
