/*
 * Sets the action bar title whenever a page is selected: page 0 has a fixed title, and every other
 * page takes its title from a string array.
 */
package com.obtatec.quarivan.business.activities;

import android.support.v4.view.ViewPager;

import com.obtatec.quarivan.R;

class TeamMemberPageListener implements ViewPager.OnPageChangeListener {
	final TeamMemberDetailActivity activity;

	TeamMemberPageListener(final TeamMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(final int position) {
		// Page n reads detailTitleIds[n - 1], e.g. page 3 reads entry 2, so the array needs one entry
		// for each page after the first.
		if (position == 0) {
			activity.mActionBar.setTitle(R.string.data_from);
		} else {
			// The first entry of each member's string array is the page title
			final String[] array = activity.getResources().getStringArray(
					TeamMembersActivity.detailTitleIds[position - 1]);
			activity.mActionBar.setTitle(array[0]);
		}
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

}
