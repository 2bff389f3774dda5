package com.umeng.newxp.view.widget;

/**
 * 软键盘显示（KeyboardListenRelativeLayout.KEYBOARD_SHOWN，即-3）或收起（KEYBOARD_HIDDEN，即-2）时回调。
 */
public interface OnKeyboardStateChangeListener {
	void onKeyboardStateChanged(int state);
}
