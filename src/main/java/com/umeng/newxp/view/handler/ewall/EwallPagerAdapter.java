/*
 * Supplies one WallFragment page per TabItem, titled by the tab's title; a null list gives zero
 * pages.
 */
package com.umeng.newxp.view.handler.ewall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.umeng.newxp.model.TabItem;
import com.umeng.newxp.view.handler.umwall.WallFragment;

import java.util.List;

public class EwallPagerAdapter extends FragmentPagerAdapter {

	final EWallActivity owner;
	List items;

	public EwallPagerAdapter(EWallActivity owner, FragmentManager fm,
			List items) {
		super(fm);
		this.owner = owner;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Fragment getItem(int position) {
		TabItem p = (TabItem) items.get(position);
		// The first tab is built with type 0 and every later tab with type 1; e.g. position 2
		// passes type 1 to owner.buildItem.
		return WallFragment.newInstance(owner.buildItem(position == 0 ? 0 : 1,
				p), p, position);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// The list must hold only TabItems, or this cast throws.
		return ((TabItem) items.get(position)).title;
	}

}
