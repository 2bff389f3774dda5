package com.umeng.newxp.view.handler.ewall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.bt;

import com.umeng.newxp.common.ImageParams;

import java.util.List;

public class EwallPagerAdapter extends bt {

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
		// A null list gives zero pages instead of throwing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Page 0 is built with 0 and every later page with 1.
		owner.buildItem(position == 0 ? 0 : 1,
				(ImageParams) items.get(position));
		ImageParams p = (ImageParams) items.get(position);

		return null;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// The list must hold only ImageParams, or this cast throws.
		return ((ImageParams) items.get(position)).title;
	}

}
