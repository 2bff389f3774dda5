/*
 * Base class for action bar items, built either from an index or from a ready view. Items built
 * from an index have a null view, and items built from a view have index 0. When no enabled flag
 * is given it stays false; subclasses supply performAction.
 */
package com.umeng.newxp.view.common.actionbar;

import android.view.View;

public abstract class BaseActionItem implements ActionItem {

	private View view;
	private int index;
	private boolean enabled;

	public BaseActionItem(int index) {
		this.index = index;
	}

	public BaseActionItem(int index, boolean enabled) {
		this.index = index;
		this.enabled = enabled;
	}

	public BaseActionItem(View view) {
		this.view = view;
	}

	public BaseActionItem(View view, boolean enabled) {
		this.view = view;
		this.enabled = enabled;
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

}
