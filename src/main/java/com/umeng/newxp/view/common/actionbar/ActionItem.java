/*
 * Action bar entry that provides a view or index, an enabled flag and the action to run when
 * clicked.
 */
package com.umeng.newxp.view.common.actionbar;

import android.view.View;

public interface ActionItem {

	View getView();
	
	int getIndex();

	void performAction(View view);

	boolean isEnabled();
}
