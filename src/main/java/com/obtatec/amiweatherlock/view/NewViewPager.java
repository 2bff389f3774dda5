/*
 * ViewPager that tells a PageEventListener when a touch goes down and when it lifts or is
 * cancelled. It also posts a PagerUiRunnable 200 ms after it is attached to a window.
 * setTouchCallback stores the listener and also installs a PageChangeListener built on this pager.
 * Both touch methods return the base ViewPager's result, so paging itself works as usual.
 */
package com.obtatec.amiweatherlock.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obtatec.amiweatherlock.framework.Logger;

public class NewViewPager extends ViewPager {

	private String TAG = "NewViewPager";
	PageEventListener touchCallback; 
	private float lastMotionX; 

	private boolean isDragging = false;
	private boolean isFlinging = false;
	Handler mHandler = new Handler();

	public NewViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	
	/**
	 * Also installs a PageChangeListener each time, replacing any earlier page change listener.
	 */
	public void setTouchCallback(PageEventListener listener){
		touchCallback = listener;
		setOnPageChangeListener(new PageChangeListener(this));
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
        mHandler.postDelayed(new PagerUiRunnable(this), 200);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops the pending PagerUiRunnable and anything else queued on this handler, so nothing
		// runs against a detached pager.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Logger.debug(TAG, " onInterceptTouchEvent down ");
		switch (ev.getAction()) {
		// Handled in the intercept step, which sees the down event even when a child later takes
		// the gesture.
		case MotionEvent.ACTION_DOWN:
            if (touchCallback != null) {
            	touchCallback.onTouchDown();//when touch down
            }	
			break;	

		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
            if (touchCallback != null) {
            	touchCallback.onTouchUp(); 
            }	
			break;	

		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
}
