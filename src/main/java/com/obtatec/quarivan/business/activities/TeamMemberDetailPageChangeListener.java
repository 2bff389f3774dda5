/*
 * Sets the action bar title to match the selected team member page. The first page uses a fixed
 * details title; every other page uses the first string of its resource array.
 */
package com.obtatec.quarivan.business.activities;

import android.support.v4.view.ViewPager;

import com.obtatec.quarivan.R;

class TeamMemberDetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final TeamMemberDetailActivity owner;

    TeamMemberDetailPageChangeListener(final TeamMemberDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            owner.mActionBar.setTitle(R.string.ami_weather_details);
        } else {
            // Page n maps to detailTitleIds[n - 1] because page 0 has no array entry; for example,
            // page 2 reads the array at index 1 and shows its element 0.
            String[] resArray = owner.getResources().getStringArray(
                    TeamMembersActivity.detailTitleIds[position - 1]);
            owner.mActionBar.setTitle(resArray[0]);
        }
    }

}
