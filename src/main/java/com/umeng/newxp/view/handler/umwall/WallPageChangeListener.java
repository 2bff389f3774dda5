/*
 * Reacts only to page selection in the wall's ViewPager and ignores scroll events.
 */
package com.umeng.newxp.view.handler.umwall;

import android.support.v4.view.ViewPager;

import com.umeng.newxp.model.TabItem;

import java.util.List;

class WallPageChangeListener implements ViewPager.OnPageChangeListener {

	final UMWall wall;

	final List items;

	WallPageChangeListener(UMWall wall, List items) {
		this.wall = wall;
		this.items = items;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The item list must match the pager's pages by position; currentItem is set first because
		// both wall callbacks read it.
		wall.currentItem = ((TabItem) items.get(position));
		wall.onItemSelected(this.wall.currentItem);
		wall.onPageSelected(position, this.wall.currentItem);
	}
}
