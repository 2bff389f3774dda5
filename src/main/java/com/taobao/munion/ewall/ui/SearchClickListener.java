/*
 * Forwards every click on its view to the panel's onSearchClick, whichever view fired it.
 */
package com.taobao.munion.ewall.ui;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final SearchPanel panel;

	SearchClickListener(SearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		this.panel.onSearchClick();

	}
}
