package com.umeng.newxp.view.handler.umwall;

import android.view.View;

/**
 * 点标题栏的搜索：换成搜索栏并弹出键盘。
 */
class SearchOpenListener implements View.OnClickListener {
	final WallViewController controller;

	SearchOpenListener(WallViewController controller) {
		this.controller = controller;
	}

	public void onClick(View v) {
		controller.showContent(false);
	}
}
