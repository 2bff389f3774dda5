package com.umeng.newxp.view.handler.umwall;

import android.view.View;

/**
 * 标题栏的返回：交给WallViewController.handleBack（先收起键盘或搜索结果，再关闭墙）。
 */
class BackClickListener implements View.OnClickListener {
	final WallViewController controller;

	BackClickListener(WallViewController controller) {
		this.controller = controller;
	}

	public void onClick(View v) {
		controller.handleBack();
	}
}
