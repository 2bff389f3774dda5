package com.obtatec.quarivan.business.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obtatec.quarivan.R;

/**
 * One page per entry of getIndexIndexes, in that order, so the page count and titles stay aligned
 * with the page listener.
 */
class ShoppingFragmentPagerAdapter extends FragmentPagerAdapter {

	private FragmentManager fragmentManager;

	final ShoppingFragmentActivity activity;

	public ShoppingFragmentPagerAdapter(ShoppingFragmentActivity activity,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
		this.fragmentManager = fragmentManager;
	}

	@Override
	public Fragment getItem(int position) {
		// Each page's fragment is built for the index id at that position, from the activity's
		// current city and day.
		int indexId = (Integer) activity.dayData.getIndexIndexes().get(position);
		ShoppingIndexFragment fragment = ShoppingIndexFragment
				.newInstance(R.layout.shopping_index_fragment,
						activity.city, activity.day, indexId);
		// No transaction tags the fragment here: the pager adds it under its own tag, and a fragment
		// tagged twice makes the support library throw. The activity finds it by the pager's tag.
		return fragment;
	}

	@Override
	public int getCount() {
		return activity.dayData.getIndexIndexes().size();
	}
}
