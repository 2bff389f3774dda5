/*
 * Contract for a tab strip's content provider: it reports the tab count, builds each tab view and
 * the indicator placed in a HorizontalStrip, supplies per-tab icons, and follows paging through
 * scroll offsets, a PageChangeListener and the selected tab.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface TabIndicator {

	public int getTabCount();

	public View createTabView(Context context, int currentPage, int tabWidth, int tabHeight);

	public View createIndicatorView(Context context, HorizontalStrip tabStrip, int tabHeight);

	public Drawable getTabIcon(int i);

	public void onPageScrolled(int position, DisplaySize size, float positionOffset);

	/**
	 * @param pageChangeListener the pageChangeListener to set
	 */
	public void setPageChangeListener(PageChangeListener pageChangeListener);

	public void setCurrentTab(int currenTab);

	public boolean isScrollable();
}
