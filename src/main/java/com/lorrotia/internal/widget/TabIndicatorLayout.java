/*
 * Draws a row of equal-width tabs with a thin coloured bar under the selected one, and moves that
 * bar as pages scroll or the selection changes. The tabs live in tabContainer, and the bar is a
 * separate child view kept in front of them. During a drag, onPageScrolled posts an
 * IndicatorPositionRunnable, which stretches one edge of the bar using the shared fields mToLeft,
 * mToRight and mCurrentIndex. setSelectedTab posts a TabSelectRunnable, which calls animateToTab
 * to slide the other edge onto the new tab. onLayout records the bar's resting top and snaps the
 * bar to the selected tab, and onScrollEnded cancels the edge animators and clears the direction
 * flags.
 */
package com.lorrotia.internal.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lorrotia.app.Tab;
import com.lorrotia.internal.view.ActionBarPolicy;

public class TabIndicatorLayout extends RelativeLayout {
	/**
	 * Duration in milliseconds, shared by both edge animators and by the fade in
	 * animateVisibility.
	 */
	private final int animDuration = 200;
	private final int indicatorHeight = 2;
	/**
	 * The height above is in dp, but this width is raw pixels. It is only a starting width,
	 * because layoutIndicatorAt and the edge animators overwrite the bar's left and right.
	 */
	private final int indicatorWidth = 10;
	private static final int INDICATOR_INSET_DP = 6;
	private ChildSelectListener tabClickListener;
	private static final int INDICATOR_MARGIN_BOTTOM = 3;
	private Context context;
	/**
	 * Direction flags that IndicatorPositionRunnable and animateToTab both read and write. The
	 * paths shown only set one when the other is false, and onScrollEnded clears both.
	 */
	boolean mToLeft = false;
	/**
	 * Tab index the bar was last sent to; animateToTab updates it even when the position is
	 * unchanged.
	 */
	int mCurrentIndex = 0;
	boolean mToRight = false;
	boolean clickable = true;
	private ActionBarTouchListener tabTouchListener;
	/**
	 * Kept in fields so onScrollEnded can cancel an edge animation that is still running.
	 */
	ObjectAnimator leftAnimator = null;
	ObjectAnimator rightAnimator = null;

	LinearLayout tabContainer;
	/**
	 * The pending TabSelectRunnable, kept so a newer selection can remove it before it runs.
	 */
	Runnable indicatorRunnable;
	private int tabHeight;
	private int selectedTab;
	protected final TabLayoutVisibilityListener animatorListener = new TabLayoutVisibilityListener(this);
	protected Animator alphaAnimator;
	View indicator;

	/**
	 * The bar's top from the last layout pass; the edge-animation listeners move the bar back here
	 * after onPageScrolled shifted it.
	 */
	int indicatorTop;
	private RelativeLayout rootLayout;
	/**
	 * Pixels trimmed from each side of a tab to get the bar's span; for example, 6 dp at density 2
	 * gives 12. The int cast truncates, so density 1.5 gives 9.
	 */
	int indicatorInset;
	private float scrollOffsetPercent;
	private int indicatorOffset;
	private boolean autoRelayout;
	private int pendingOffset;
	private int maxTabWidth;
	/**
	 * Width cap read by TabView.onMeasure; any value of 0 or less means tabs are not capped.
	 */
	int tabMaxWidth;
	private static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

	public TabIndicatorLayout(Context context) {
		super(context);
		this.context = context;
		// The tab height comes from ActionBarPolicy before any children exist; setTabHeight also
		// requests layout.
		setTabHeight(ActionBarPolicy.create(context).getActionBarSize());
		tabContainer = createTabContainer();
		indicator = createIndicator();
		addView(tabContainer);
		addView(indicator);
		// Keeps the bar drawn over the tab container, which was added first.
		bringChildToFront(indicator);


		// Calculate the inset for the indicator
		indicatorInset = (int) (INDICATOR_INSET_DP * context.getResources()
				.getDisplayMetrics().density);
	}

	/**
	 * Posting defers the move to the view's message queue, so the child bounds are read when the
	 * runnable runs rather than during the scroll callback.
	 */
	private void setIndicatorPosition(int position, float positionOffset) {
		post(new IndicatorPositionRunnable(this, position, positionOffset));

	}

	/**
	 * Slides only the bar's left edge to `to`. If it is already there, no animator starts and no
	 * listener would reset the top, so the top is restored here directly.
	 */
	private void animateIndicatorLeft(View view, int to) {
		if (view.getLeft() == to) {
			indicator.setTop(indicatorTop);
			return;
		}
		leftAnimator = ObjectAnimator
				.ofInt(view, "left", new int[]{to});
		leftAnimator.setDuration(animDuration);
		leftAnimator
		.setInterpolator(new AccelerateDecelerateInterpolator());
		leftAnimator.start();
		// The listener puts the bar's top back to indicatorTop when this animation ends or is
		// cancelled.
		leftAnimator.addListener(new TabIndicatorStartListener(
				this));
	}

	private LinearLayout createTabContainer() {
		LinearLayout container;
		container = new LinearLayout(getContext(), null,
				android.R.attr.actionBarTabBarStyle);
		container.setMeasureWithLargestChildEnabled(true);
		container.setGravity(Gravity.CENTER);


		final LinearLayout.LayoutParams lp_tabs = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(lp_tabs);
		return container;
	}

	/**
	 * forAdapter tabs are list rows with no background, sized to tabHeight. Bar tabs get one click
	 * listener and one touch listener, created on first use and shared by every tab.
	 */
	private TabView createTabView(Tab tabInfo, final boolean forAdapter) {
		final TabView tabView = new TabView(this, getContext(), tabInfo,
				forAdapter);
		if (forAdapter) {
			tabView.setBackgroundDrawable(null);
			tabView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
		} else {
			tabView.setFocusable(true);

			if (tabClickListener == null) {
				tabClickListener = new ChildSelectListener(this);
			}
			tabView.setOnClickListener(tabClickListener);
			if (tabTouchListener == null) {
				tabTouchListener = new ActionBarTouchListener(this);
			}
			tabView.setOnTouchListener(tabTouchListener);
		}
		return tabView;
	}

	/**
	 * Mirror of animateIndicatorLeft for the bar's right edge.
	 */
	private void animateIndicatorRight(View view, int to) {
		if (view.getRight() == to) {
			indicator.setTop(indicatorTop);
			return;
		}
		rightAnimator = ObjectAnimator.ofInt(view, "right",
				new int[]{to});
		rightAnimator.setDuration(animDuration);
		rightAnimator
		.setInterpolator(new AccelerateDecelerateInterpolator());
		rightAnimator.start();
		rightAnimator.addListener(new TabIndicatorEndListener(
				this));
	}
	/**
	 * The bar is aligned to the parent's bottom with a 3 px bottom margin, and its height is 2 dp
	 * converted to pixels with truncation.
	 */
	private View createIndicator() {

		RelativeLayout.LayoutParams lp_indicator = new RelativeLayout.LayoutParams(
				indicatorWidth,
				(int) (indicatorHeight * getResources().getDisplayMetrics().density));
		lp_indicator.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp_indicator.setMargins(0, 0, 0, INDICATOR_MARGIN_BOTTOM);
		View indicator = new View(getContext());
		indicator.setLayoutParams(lp_indicator);
		return indicator;
	}



	/**
	 * Returns the first child marked selected, or -1 when there are no tabs or none is selected.
	 */
	private int getSelectedTabIndex() {
		final int tabsCount = tabContainer.getChildCount();
		for (int i = 0; i < tabsCount; i++) {
			if (tabContainer.getChildAt(i).isSelected()) {
				return i;
			}
		}
		return -1;
	}


	/**
	 * Moving to a higher index sets mToRight, and a lower index sets mToLeft. An equal index
	 * starts no animation and leaves the flags as they are.
	 */
	final void animateToTab(final int position) {
		Log.d("TabIndicator", "animToSelectTab  pos = " + position);
		Log.d("TabIndicator", "animToSelectTab  mCurrentIndex = " + mCurrentIndex);
		if (position > mCurrentIndex) {
			mToRight = true;
			mToLeft = false;
			startIndicatorAnimation(position);
		} else if (position < mCurrentIndex) {
			mToLeft = true;
			mToRight = false;
			startIndicatorAnimation(position);
		}
		mCurrentIndex = position;
	}

	/**
	 * Spans the bar across the tab minus the inset on both sides; for example, a tab at 200..400
	 * with inset 12 gives a bar at 212..388. An index of -1 leaves the bar untouched.
	 */
	private void layoutIndicatorAt(int index) {
		if (index >= 0) {
			final View anchor = tabContainer.getChildAt(index);
			indicator.layout(anchor.getLeft() + indicatorInset,
					indicator.getTop(), anchor.getRight()
					- indicatorInset, indicator.getBottom());
		}
	}


	/**
	 * Pins the far edge at once and animates the near edge, so the bar stretches and then shrinks
	 * onto the target. For example, moving from tab 0..200 to tab 200..400 with inset 12 sets
	 * right to 388 and slides left from 12 to 212. The position must index an existing tab.
	 */
	private void startIndicatorAnimation(int position) {
		Log.d("TabIndicator", "animViewStart  position = " + position + "  mToRight = " + mToRight);
		final View anchor = tabContainer.getChildAt(position);
		int left =  anchor.getLeft()+ indicatorInset;
		int right = anchor.getRight()- indicatorInset;

		if (mToRight) {
			indicator.setRight(right);
			animateIndicatorLeft(indicator, left);
		} else if (mToLeft) {

			indicator.setLeft(left);

			animateIndicatorRight(indicator, right);
		}
	}

	/**
	 * Like removeTabAt and refreshTab, this only requests layout when autoRelayout is set.
	 */
	public void removeAllTabs() {
		tabContainer.removeAllViews();
		if (autoRelayout)
			requestLayout();
	}

	/**
	 * Only the child at position is marked selected and scheduled. An out-of-range position
	 * deselects every tab and schedules nothing.
	 */
	public void setSelectedTab(int position) {
		selectedTab = position;
		final int tabCount = tabContainer.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabContainer.getChildAt(i);
			final boolean isSelected = i == position;
			child.setSelected(isSelected);
			if (isSelected) {
				scheduleTabSelection(position);
			}
		}
	}

	/**
	 * Shifts the bar's top by indicatorOffset from the recorded resting top. The edge-animation
	 * listeners later restore the resting top.
	 */
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		indicator.setTop(indicatorTop + indicatorOffset);
		setIndicatorPosition(position, positionOffset);
	}

	/**
	 * A zero width with weight 1 makes all tabs share the container width equally.
	 */
	public void addTabAt(Tab tabInfo, int position, boolean setSelected) {
		final TabView tabView = createTabView(tabInfo, false);
		tabContainer.addView(tabView, position, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
		if (setSelected) {
			tabView.setSelected(true);
		}
		if (autoRelayout) {
			requestLayout();
		}
	}

	public void addTab(Tab tabInfo, boolean setSelected) {
		final TabView tabView = createTabView(tabInfo, false);
		tabContainer.addView(tabView, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
		if (setSelected) {
			tabView.setSelected(true);
		}
	}



	/**
	 * Stops any edge animation where it is and clears both flags, so the next scroll starts
	 * tracking afresh.
	 */
	public void onScrollEnded(View v, MotionEvent event) {
		Log.d("TabIndicator", "onScrollToEnd");
		if (leftAnimator != null && leftAnimator.isRunning()) {

			leftAnimator.cancel();
		}
		if (rightAnimator != null && rightAnimator.isRunning()) {

			rightAnimator.cancel();
		}
		mToLeft = false;
		mToRight = false;

	}

	public void setAutoRelayout(boolean autoRelayout) {
		this.autoRelayout = autoRelayout;
	}

	/**
	 * Only the latest selection animates: a pending runnable is removed before a new one is
	 * posted.
	 */
	public void scheduleTabSelection(int tabIndex) {
		final View currentView = tabContainer.getChildAt(tabIndex);
		if (indicatorRunnable != null) {
			removeCallbacks(indicatorRunnable);
		}
		indicatorRunnable = new TabSelectRunnable(
				this, tabIndex);
		post(indicatorRunnable);
	}

	public void setTabHeight(int newHeight) {
		tabHeight = newHeight;
		requestLayout();
	}

	/**
	 * The child at position must be a TabView, or the cast fails.
	 */
	public void refreshTab(int position) {
		TabView tabView = (TabView) tabContainer.getChildAt(position);
		tabView.updateTabContent();
		if (autoRelayout)
			requestLayout();
	}

	public void setIndicatorColor(int color) {
		if (indicator != null)
			indicator.setBackgroundColor(color);
	}

	public void removeTabAt(int index) {
		tabContainer.removeViewAt(index);
		if (autoRelayout)
			requestLayout();
	}

	/**
	 * Cancels any running fade first. One listener is reused: it makes the view VISIBLE when the
	 * fade starts and applies the target visibility at the end unless the fade was cancelled.
	 */
	public void animateVisibility(int newVisibility) {
		if (alphaAnimator != null) {
			alphaAnimator.cancel();
		}
		if (newVisibility == View.VISIBLE) {
			// A view that is not yet visible starts from fully transparent, so the fade-in is seen
			// from zero.
			if (getVisibility() != View.VISIBLE) {
				setAlpha(0f);
			}
			ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 1f);
			anim.setDuration(animDuration);
			anim.setInterpolator(DECELERATE_INTERPOLATOR);
			anim.addListener(animatorListener.setEndVisibility(newVisibility));
			anim.start();
		} else {
			ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 0f);
			anim.setDuration(animDuration);
			anim.setInterpolator(DECELERATE_INTERPOLATOR);
			anim.addListener(animatorListener.setEndVisibility(newVisibility));
			anim.start();
		}
	}



	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		final ActionBarPolicy abp = ActionBarPolicy.create(context);
		// The maximum tab width comes only from here and is used by onMeasure's cap.
		maxTabWidth = abp.getStackedTabMaxWidth();

		setTabHeight(abp.getActionBarSize());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Read after super.onLayout so it holds the bar's freshly laid-out top.
		indicatorTop = indicator.getTop();
		// Relayout the indicator whenever our layout changes
		layoutIndicatorAt(getSelectedTabIndex());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int mode = MeasureSpec.getMode(widthMeasureSpec);
		final boolean locked = mode == MeasureSpec.EXACTLY;
		final int tabsCount = tabContainer.getChildCount();

		// With more than two tabs the cap is 40% of the width, and with two it is half. For
		// example, a width of 1080 gives 432 or 540, then min with maxTabWidth. With one tab or an
		// UNSPECIFIED width, the cap is -1.
		if (tabsCount > 1
				&& (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST)) {
			if (tabsCount > 2) {
				tabMaxWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
			} else {
				tabMaxWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
			if (maxTabWidth > 0)
				tabMaxWidth = Math.min(tabMaxWidth, maxTabWidth);
		} else {
			tabMaxWidth = -1;
		}
		// Both the tab container and this layout are measured at exactly tabHeight, whatever
		// height the parent offered.
		final int heightMeasureSpec_tab = MeasureSpec.makeMeasureSpec(
				tabHeight, MeasureSpec.EXACTLY);

		if (locked || !autoRelayout) {

		} else {

		}


		// A width spec of 0 is MeasureSpec's UNSPECIFIED mode with size 0.
		tabContainer.measure(0, heightMeasureSpec_tab);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec_tab);
	}


	/**
	 * Records the flag in clickable without passing it to the superclass.
	 */
	@Override
	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}



}
