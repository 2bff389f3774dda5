/*
 * Forwards clicks to the action bar's current clickListener, so the listener can change after this
 * object is attached; clicks are ignored while it is null.
 */
package com.umeng.newxp.view.common.actionbar;

import android.view.View;

class ActionBarClickListener implements android.view.View.OnClickListener {
	private final ActionBar bar;

	ActionBarClickListener(ActionBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.clickListener != null) {
			bar.clickListener.onClick(v);

		}

	}
}
