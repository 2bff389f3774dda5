/*
 * Handles a click by turning the panel's search mode off through setSearchMode(false).
 */
package com.taobao.munion.ewall.ui;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

	final SearchPanel panel;

	ToggleClickListener(SearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		this.panel.setSearchMode(false);
	}
}
