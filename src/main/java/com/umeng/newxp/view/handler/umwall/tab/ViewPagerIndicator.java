/*
 * Indicator contract that extends ey, takes another ey as listener, and can bind to, refresh and
 * select items of a ViewPager.
 */
package com.umeng.newxp.view.handler.umwall.tab;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ey;

public interface ViewPagerIndicator extends ey{
	public void setOnPageChangeListener(ey listener);

	public void bindToPager(ViewPager viewPager, int currentItem);

	public void setViewPager(ViewPager viewPager);
	public void notifyDataSetChanged();
	public void setCurrentItem(int item);
}
