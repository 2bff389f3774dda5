package com.umeng.newxp.view.handler.umwall;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.model.TabItem;

import java.util.List;

/**
 * 墙的各页：每个栏目一页，页上是该栏目请求到的推广列表（见WallFragment.fill）。
 */
class WallPagerAdapter extends PagerAdapter {
	final UMWall wall;
	final List items;

	WallPagerAdapter(UMWall wall, List items) {
		this.wall = wall;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public CharSequence getPageTitle(int position) {
		return ((TabItem) items.get(position)).title;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		ListView list = new ListView(wall);
		container.addView(list);
		WallFragment.fill(wall, UMWall.promoterFragment.createRequest(position == 0 ? 0 : 1,
				(TabItem) items.get(position)), container, list);
		return list;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
