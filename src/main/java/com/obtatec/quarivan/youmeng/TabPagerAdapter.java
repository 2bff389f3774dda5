/*
 * Supplies the pages and tab titles for YouMeng's pager, with AdListFragment at position 0 and
 * AdTabFragment at every other position, for TAB_COUNT pages.
 */
package com.obtatec.quarivan.youmeng;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obtatec.quarivan.R;

public class TabPagerAdapter extends FragmentPagerAdapter {

	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return new AdListFragment();
		default:
			Fragment f = new AdTabFragment();
			Bundle args = new Bundle();
			// The argument is the one-based tab name; for example, position 1 gives "TAB2".
			args.putString(YouMeng.ARGS_KEY, "TAB" + (position + 1));
			f.setArguments(args);
			return f;
		}
	}

	@Override
	public int getCount() {
		return YouMeng.TAB_COUNT;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are read through YouMeng.mContext, so YouMeng.onCreate must set it first;
		// positions beyond 1 get null.
		String title = null;
		switch (position) {
		case 0:
			title = YouMeng.mContext.getString(R.string.youmeng_xp);
			break;
		case 1:
			title = YouMeng.mContext.getString(R.string.youmeng_cs);
			break;
		}
		return title;
	}

}
