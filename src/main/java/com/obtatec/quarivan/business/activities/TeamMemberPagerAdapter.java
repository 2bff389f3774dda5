/*
 * Supplies the pages of TeamMemberDetailActivity: a version-info fragment at position 0, then one
 * photo-detail fragment per team member, built from parallel arrays held in TeamMembersActivity.
 */
package com.obtatec.quarivan.business.activities;

import android.support.v4.app.ah;
import android.support.v4.app.az;
import android.support.v4.app.bu;

import com.obtatec.quarivan.business.fragments.PhotoDetailFragment;
import com.obtatec.quarivan.business.fragments.VersionInfoFragment;

class TeamMemberPagerAdapter extends bu {
	final TeamMemberDetailActivity activity;
	
    public TeamMemberPagerAdapter(TeamMemberDetailActivity activity, ah fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int a() {
        return TeamMemberDetailActivity.PAGE_COUNT;
    }

    @Override
    public az a(int position) {
		az fragment = null;
		if (position == 0) {
	        int resId = 2130903062;
	        fragment = VersionInfoFragment.newInstance(resId);
		} else {
			// Position 0 is taken by the version info, so member data is offset by one; for
			// example, position 3 reads STRING_ARRAY_IDS[2] and PHOTO_IDS[2]. Both arrays are
			// indexed together, so they must match in length and cover every position above 0.
			int index = position - 1;
			int arrayId = TeamMembersActivity.STRING_ARRAY_IDS[index];
			String[] content = activity.getResources().getStringArray(arrayId);
			fragment = PhotoDetailFragment.newInstance(2130903212, TeamMembersActivity.PHOTO_IDS[index], content);
		}
		return fragment;
    }
}
