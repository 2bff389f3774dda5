/*
 * Makes a WebView keep a drag for itself once the finger has moved a few times, so a scrolling
 * parent stops taking the gesture.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ShoppingWebView extends WebView {
	// 用于辨别是否满足切换条件
	private int count = 0;

	public ShoppingWebView(Context context) {
		super(context);
	}

	public ShoppingWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShoppingWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = super.onTouchEvent(ev);
		// 手指松开
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		// 手指按下
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Each new touch restarts the count of move events.
			count = 0;
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			++count;
			// From the third move on, for example DOWN followed by three MOVEs, the parent is told
			// not to intercept and the event is reported as handled. Lifting the finger lets the
			// parent intercept again.
			if (count >= 3) {
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
		}

		return result;
	}
}
