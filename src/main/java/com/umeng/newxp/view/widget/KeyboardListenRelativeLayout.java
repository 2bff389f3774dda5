package com.umeng.newxp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 能觉察软键盘的RelativeLayout：布局高度因软键盘弹出而变小时报KEYBOARD_SHOWN（-3），恢复时报KEYBOARD_HIDDEN（-2）。
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
	public static final int KEYBOARD_SHOWN = -3;
	public static final int KEYBOARD_HIDDEN = -2;
	private OnKeyboardStateChangeListener listener;
	private int fullHeight;

	public KeyboardListenRelativeLayout(Context context) {
		super(context);
	}

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyboardStateChangedListener(OnKeyboardStateChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fullHeight = Math.max(fullHeight, h);
		if (listener != null && oldh > 0 && h != oldh) {
			listener.onKeyboardStateChanged(h < fullHeight ? KEYBOARD_SHOWN : KEYBOARD_HIDDEN);
		}
	}
}
