package com.umeng.newxp.view.widget.pulltorefresh;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新：把可刷新的视图（子类用createRefreshableView生成）放在一个提示头下面；视图已滚到开头
 * （isReadyForPullStart）时再往下拉，提示头露出，拉过一定距离松开即开始刷新并回调OnRefreshListener，
 * onRefreshComplete后提示头收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	/** 可以从哪一端拉动刷新。 */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean canPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}
	}

	/** 提示头的动画样式。 */
	public enum AnimationStyle {
		ROTATE, FLIP
	}

	/** 内容滚动的方向。 */
	public enum Orientation {
		VERTICAL, HORIZONTAL
	}

	static final String STATE_SUPER = "ptr_super";
	protected T mRefreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener refreshListener;
	private TextView headerView;
	private boolean refreshing;
	private boolean dragging;
	private float touchStart;
	private int pulled;
	private int touchSlop;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		super(context);
		this.mode = mode;
		init(context, null);
	}

	public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
		super(context);
		this.mode = mode;
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
		setOrientation(vertical ? VERTICAL : HORIZONTAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setVisibility(GONE);
		addView(headerView, new LayoutParams(vertical ? LayoutParams.MATCH_PARENT : 0,
				vertical ? 0 : LayoutParams.MATCH_PARENT));
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1)
				: new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public abstract Orientation getPullToRefreshScrollDirection();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** 拉过这个距离（提示头的高度）松开才刷新。 */
	int refreshThreshold() {
		return (int) (64 * getResources().getDisplayMetrics().density);
	}

	/** 露出提示头distance像素；0收起。 */
	void showPull(int distance) {
		pulled = Math.max(0, distance);
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		if (getOrientation() == VERTICAL) {
			params.height = Math.min(pulled, refreshThreshold());
		} else {
			params.width = Math.min(pulled, refreshThreshold());
		}
		headerView.setLayoutParams(params);
		headerView.setVisibility(pulled > 0 || refreshing ? VISIBLE : GONE);
		headerView.setText(refreshing ? "正在刷新…" : pulled >= refreshThreshold() ? "松开刷新" : "下拉刷新");
	}

	/** 开始刷新：提示头停在刷新中，回调OnRefreshListener。 */
	public void setRefreshing() {
		refreshing = true;
		showPull(refreshThreshold());
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
		showPull(0);
	}

	private float position(MotionEvent event) {
		return getOrientation() == VERTICAL ? event.getY() : event.getX();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!mode.canPullFromStart() || refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStart = position(event);
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isReadyForPullStart() && position(event) - touchStart > touchSlop) {
				dragging = true;
			}
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mode.canPullFromStart() || refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStart = position(event);
			return isReadyForPullStart();
		case MotionEvent.ACTION_MOVE:
			dragging = true;
			showPull((int) ((position(event) - touchStart) / 2));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (pulled >= refreshThreshold()) {
				setRefreshing();
			} else {
				showPull(0);
			}
			return true;
		}
		return false;
	}

	protected void onPtrSaveInstanceState(Bundle saveState) {
	}

	protected void onPtrRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
		onPtrSaveInstanceState(bundle);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
			onPtrRestoreInstanceState(bundle);
		} else {
			super.onRestoreInstanceState(state);
		}
	}
}
