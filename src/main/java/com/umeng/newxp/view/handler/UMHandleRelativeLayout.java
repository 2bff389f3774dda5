package com.umeng.newxp.view.handler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 推广入口的布局：点它时执行设定的动作（打开墙或落地页）。
 */
public class UMHandleRelativeLayout extends RelativeLayout {
	private Runnable clickAction;

	public UMHandleRelativeLayout(Context context) {
		super(context);
	}

	public UMHandleRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 点击时执行的动作；能否点击仍由setClickable决定。 */
	public void setClickAction(Runnable action) {
		clickAction = action;
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (clickAction != null) {
			clickAction.run();
			return true;
		}
		return handled;
	}
}
