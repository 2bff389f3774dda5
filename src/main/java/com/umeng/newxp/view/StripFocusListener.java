package com.umeng.newxp.view;

import android.view.View;

/**
 * 一排视图中的某项得到焦点时，把它滚到可见处。
 */
class StripFocusListener implements View.OnFocusChangeListener {
	final HorizontalStrip strip;
	final AbsHorizontalStrip scroller;
	final int index;

	StripFocusListener(HorizontalStrip strip, AbsHorizontalStrip scroller, int index) {
		this.strip = strip;
		this.scroller = scroller;
		this.index = index;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			scroller.scrollToChild(index);
		}
	}
}
