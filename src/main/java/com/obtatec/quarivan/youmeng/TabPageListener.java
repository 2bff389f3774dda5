/*
 * Pager callback that keeps the action bar in step: onPageSelected selects the action-bar tab at the given
 * position, while the other two callbacks do nothing.
 */
package com.obtatec.quarivan.youmeng;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

class TabPageListener implements ViewPager.OnPageChangeListener {
    
    final YouMeng activity;
    final ActionBar actionBar;

    TabPageListener(YouMeng activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void onPageSelected(int position) {
        actionBar.setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
       
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

}
