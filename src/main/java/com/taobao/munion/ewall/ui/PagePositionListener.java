/*
 * Its one-argument a passes a position and the ItemInfo at that index of panel.items to
 * panel.selectPage, so the index must be in range; the other two callbacks do nothing.
 */
package com.taobao.munion.ewall.ui;

import android.support.v4.view.ao;

import com.taobao.munion.model.ItemInfo;

class PagePositionListener implements ao {

	final SearchPanel panel;

	PagePositionListener(SearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(int position) {
		this.panel.selectPage(position, (ItemInfo) panel.items.get(position));
	}

	@Override
	public void a(int position, float offset, int pixels) {
	}

	@Override
	public void b(int state) {
	}
}
