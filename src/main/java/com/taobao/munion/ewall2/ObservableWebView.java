/*
 * A web view that forwards each scroll change to an optional ScrollListener and feeds every touch
 * event to a GestureDetector backed by SwipeGestureListener before normal handling. The detector
 * is created in each constructor after the superclass constructor has run.
 */
package com.taobao.munion.ewall2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ObservableWebView extends Ewall2WebView {

	public ObservableWebView(Context context) {
		super(context);
		initGestureDetector();
	}

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestureDetector();
	}

	public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGestureDetector();
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));
	}

	private ScrollListener scrollListener;
	EwallStateListener eventListener;
	private GestureDetector gestureDetector;

	public ScrollListener getScrollListener() {
		return scrollListener;
	}

	public void setScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}

	public void setEventListener(EwallStateListener listener) {
		this.eventListener = listener;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// Only the new horizontal and vertical offsets are passed on; the old ones are
			// dropped.
			scrollListener.onScrollExtentChanged(l, t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's return value is ignored, and the super call's result is returned, so
		// swipe detection never takes touches away from normal web view handling.
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
