/*
 * Supplies the team member detail pages. Page 0 is an intro fragment, and every later page is a
 * member list built from string resources. The page count comes from the static
 * TeamMemberDetailActivity.pageCount.
 */
package com.obtatec.quarivan.business.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obtatec.quarivan.business.fragments.MemberListFragment;
import com.obtatec.quarivan.business.fragments.MembersIntroFragment;

class TeamMemberDetailPagerAdapter extends FragmentPagerAdapter {

    final TeamMemberDetailActivity owner;

    public TeamMemberDetailPagerAdapter(final TeamMemberDetailActivity owner, final FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return TeamMemberDetailActivity.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        if (position == 0) {
            f = MembersIntroFragment.create(2130903062);
        } else {
            // Later pages index the static arrays at position - 1, so page 1 uses
            // MEMBER_ARRAY_IDS[0] and MEMBER_TITLES[0]. pageCount must not exceed their length
            // plus one.
            String[] resArray = owner.getResources().getStringArray(
                    TeamMembersActivity.MEMBER_ARRAY_IDS[position - 1]);
            f = MemberListFragment.newInstance(2130903229,
                    TeamMembersActivity.MEMBER_TITLES[position - 1], resArray);
        }
        return f;
    }

}
