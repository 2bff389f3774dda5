/*
 * Supplies the number of tabs and each tab's width by position.
 */
package com.umeng.newxp.view.handler.umwall.tab;

public interface TabAdapter {
	public int getTabCount();
	public int getTabWidth(int position);
}
