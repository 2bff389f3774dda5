/*
 * Callback given the position of a tab that was tapped while already current.
 */
package com.umeng.newxp.view.handler.umwall.tab;

public interface OnTabReselectedListener {

	public void onTabReselected(int position);
}
