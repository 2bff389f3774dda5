/*
 * Supplies the pages of TeamMemberDetailActivity: a version-info fragment at position 0, then one
 * photo-detail fragment per team member, built from parallel arrays held in TeamMembersActivity.
 */
package com.obtatec.quarivan.business.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.fragments.PhotoDetailFragment;
import com.obtatec.quarivan.business.fragments.VersionInfoFragment;

class TeamMemberPagerAdapter extends FragmentStatePagerAdapter {
	final TeamMemberDetailActivity activity;
	
    public TeamMemberPagerAdapter(TeamMemberDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return TeamMemberDetailActivity.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
		Fragment fragment = null;
		if (position == 0) {
	        int resId = R.layout.about_fragment;
	        fragment = VersionInfoFragment.newInstance(resId);
		} else {
			// Position 0 is taken by the version info, so member data is offset by one; for
			// example, position 3 reads detailTitleIds[2] and memberIcons[2]. Both arrays are
			// indexed together, so they must match in length and cover every position above 0.
			int index = position - 1;
			int arrayId = TeamMembersActivity.detailTitleIds[index];
			String[] content = activity.getResources().getStringArray(arrayId);
			fragment = PhotoDetailFragment.newInstance(R.layout.setting_lock_preference, TeamMembersActivity.memberIcons[index], content);
		}
		return fragment;
    }
}
