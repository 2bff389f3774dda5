package com.umeng.newxp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * 一页一页翻的视图组：一次显示一个子视图，showPage跳到给定的页；手指左滑翻到下一页，右滑回到上一页。
 */
public class SwipeView extends ViewFlipper {
	private final GestureDetector detector;

	public SwipeView(Context context) {
		this(context, null);
	}

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				int page = getDisplayedChild() + (velocityX < 0 ? 1 : -1);
				if (page < 0 || page >= getChildCount()) {
					return false;
				}
				showPage(page);
				return true;
			}
		});
	}

	public void showPage(int page) {
		setDisplayedChild(page);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
