/*
 * Click listener that dismisses the controller's popup window, whatever view was clicked.
 */
package com.umeng.socialize.controller.auth;

import android.view.View;

// 对话框关闭监听器
class DismissClickListener implements View.OnClickListener
{
	final ShareController2 controller;

	DismissClickListener(ShareController2 controller)
	{
		this.controller = controller;
	}

	@Override
	public void onClick(View v)
	{
		controller.popupWindow.dismiss();
	}

}
