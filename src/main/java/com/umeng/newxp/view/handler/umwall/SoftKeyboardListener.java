package com.umeng.newxp.view.handler.umwall;

import com.umeng.newxp.view.widget.OnKeyboardStateChangeListener;

/**
 * 记下软键盘的状态（-3为显示），handleBack与search据此决定是否收起键盘。
 */
class SoftKeyboardListener implements OnKeyboardStateChangeListener {
	final WallViewController controller;

	SoftKeyboardListener(WallViewController controller) {
		this.controller = controller;
	}

	public void onKeyboardStateChanged(int state) {
		controller.state = state;
	}
}
