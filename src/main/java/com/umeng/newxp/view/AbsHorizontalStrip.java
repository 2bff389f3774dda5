package com.umeng.newxp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 可左右拖动的一排视图：拖动改变横向偏移（限制在内容宽度之内），松手时按速度继续滑动一小段。
 * 子类负责摆放子视图，并在childBounds中记下每个子视图的左右边界。
 */
public abstract class AbsHorizontalStrip extends ViewGroup {
	static final String TAG = AbsHorizontalStrip.class.getSimpleName();
	private static final long FLING_MILLIS = 300;
	protected final Context context;
	protected final Map<Integer, Float[]> childBounds = new HashMap<Integer, Float[]>();
	protected int contentWidth;
	protected int spacing;
	float baseOffset;
	private float offset;
	private float downX;
	private VelocityTracker velocityTracker;

	public AbsHorizontalStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	protected abstract float getScrollRange(float density);

	protected abstract float getScrollExtent(float density);

	protected abstract float getChildStart(int index);

	public float getOffset() {
		return offset;
	}

	/** 横向偏移，限制在0到内容超出视图的宽度之间。 */
	public void setOffset(float value) {
		float max = Math.max(0, contentWidth - getWidth());
		offset = Math.max(0, Math.min(max, value));
		scrollTo(Math.round(offset), 0);
	}

	/** 让第index个子视图从左边开始显示。 */
	public void scrollToChild(int index) {
		setOffset(getChildStart(index));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				baseOffset = offset;
				return true;
			case MotionEvent.ACTION_MOVE:
				setOffset(baseOffset + downX - event.getX());
				return true;
			case MotionEvent.ACTION_UP:
				velocityTracker.computeCurrentVelocity(1000);
				float speed = -velocityTracker.getXVelocity();
				velocityTracker.recycle();
				velocityTracker = null;
				baseOffset = offset;
				if (speed != 0) {
					new StripAnimator(this, speed, FLING_MILLIS).start();
				}
				return true;
		}
		return super.onTouchEvent(event);
	}
}
