/*
 * Shows a horizontally scrolling row of tabs for a ViewPager and keeps the selected tab and the
 * pager page in step. bindPager makes the indicator the pager's page change listener and builds
 * one TabView per adapter page. Each page selection then calls setCurrentItem, which recolors the
 * tabs and posts a ScrollToTabRunnable to center the chosen one. Page events are forwarded to the
 * single listener from addPageListener, and re-taps go to the TabSelectListener. setCurrentItem
 * throws until bindPager has run.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontally scrolling row of tabs bound to a ViewPager.
 */
public class TabPageIndicator extends HorizontalScrollView implements PagerBridge {

	ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageListener;
	private final DividerLinearLayout tabLayout;

	/**
	 * Width cap read by TabView. onMeasure resets it to -1 on each pass, and a value of 0 or less
	 * disables the cap.
	 */
	int maxTabWidth;
	private int selectedTextColor;
	private int unselectedTextColor;
	/**
	 * Last selected index. It survives tab rebuilds and is clamped to the new page count.
	 */
	private int currentPosition;

	/**
	 * Pending centering scroll. It is non-null while one waits to run, is cleared by the runnable
	 * itself, and is reposted on attach so that a scroll requested while detached still happens.
	 */
	Runnable scrollRunnable;

	private final View.OnClickListener tabClickListener = new TabClickListener(this);

	private Context context;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		this.unselectedTextColor = context.getResources().getColor(EwallResourceIds.getIndicatorTextColorId(context));
		this.selectedTextColor = context.getResources().getColor(EwallResourceIds.getIndicatorTextSelectedColorId(context));

		setHorizontalScrollBarEnabled(false);

		tabLayout = new DividerLinearLayout(context, EwallResourceIds.getTabPageIndicatorStyle(context));
		// Tabs live in one LinearLayout that wraps its content horizontally and fills the height.
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Cancels any scroll still waiting so only the latest target runs; posting defers reading tab
	 * positions until after layout.
	 */
	private void scrollToTab(int index) {
		final TextView tabView = (TextView) tabLayout.getChildAt(index);
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
		scrollRunnable = new ScrollToTabRunnable(this, tabView);
		post(scrollRunnable);
	}

	private static final CharSequence EMPTY_TITLE = "";

	/**
	 * Each tab takes an equal share of the row (width 0, weight 1). A non-zero count is used as a
	 * drawable resource id placed left of the text.
	 */
	private void addTab(int index, CharSequence text, int count) {
		TabView tabView = new TabView(this, getContext());
		tabView.tabIndex = index;
		tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tabView.setFocusable(true);
		tabView.setOnClickListener(tabClickListener);
        tabView.setText(text);
        if (count != 0) {
            tabView.setCompoundDrawablesWithIntrinsicBounds(count, 0, 0, 0);
        }
		tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
	}


	/**
	 * Sets a listener that receives the page change events forwarded from the bound pager.
	 *
	 * @param onPageListener
	 */
	@Override
	public void addPageListener(ViewPager.OnPageChangeListener onPageListener) {
		// Only one listener is kept; a later call replaces the earlier one.
		this.pageListener = onPageListener;

	}

	public void setOnTabSelectedListener(TabSelectListener l) {
		this.tabSelectListener = l;
	}

    @Override
    public void selectPage(ViewPager pager, int position) {
        bindPager(pager);
        setCurrentItem(position);
    }

    TabSelectListener tabSelectListener;

	@Override
	public void bindPager(final ViewPager pager) {
		// Binding the same pager again does nothing; for a different pager, the listener on the
		// old one is removed first.
		if (viewPager == pager) {
			return;
		}
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(null);
		}
		final PagerAdapter adapter = pager.getAdapter();
		if (adapter == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = pager;

		// setOnPageChangeListener replaces any listener the pager already had, so other code
		// receives page events only through the addPageListener forwarding.
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// Rebuilds every tab from the adapter. A null title becomes an empty string, and the count
		// comes from ItemCounter when the adapter implements it. Clamp example: with 3 pages and
		// currentPosition 5, the position becomes 2.
		tabLayout.removeAllViews();
		final PagerAdapter adapter = viewPager.getAdapter();
		ItemCounter ic = null;
		if (adapter instanceof ItemCounter) {
			ic = (ItemCounter) adapter;
		}
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			if (title == null) {
				title = EMPTY_TITLE;
			}
			addTab(i, title, ic != null ? ic.getCountAt(i) : 0);
		}
		if (count > 0 && currentPosition >= count) {
			currentPosition = count - 1;
		}
		setCurrentItem(currentPosition);
		requestLayout();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (scrollRunnable != null) {
			post(scrollRunnable);
		}

	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The viewport is filled only when the width is exact, so tabs stretch across a fixed
		// width but keep their natural size otherwise. If that exact width changed, reselecting
		// the current tab centers it again.
		final int specMode = MeasureSpec.getMode(widthMeasureSpec);
		final boolean locked = specMode == MeasureSpec.EXACTLY;
		setFillViewport(locked);

		final int childCount = tabLayout.getChildCount();

		maxTabWidth = -1;

		final int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int newWidth = getMeasuredWidth();

		if (locked && oldWidth != newWidth) {
			// Recenter scroll position
			setCurrentItem(currentPosition);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageListener != null) {
			pageListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageListener != null) {
			pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {

		// The pager already shows this position, so setting it again does not re-enter this
		// callback.
		setCurrentItem(position);

		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}
	}

	/** 标签栏的背景图。 */
	public void setIndicatorBackground(int resId) {
		tabLayout.setBackgroundResource(resId);
	}

	/** 未选中标签的文字颜色。 */
	public void setTextColor(int color) {
		// New colors take effect at the next setCurrentItem.
		unselectedTextColor = color;
	}

	/** 选中标签的文字颜色。 */
	public void setSelectedTextColor(int color) {
		selectedTextColor = color;
	}

	@Override
	public void setCurrentItem(int item) {
		// Records the position and moves the pager, then marks only the matching tab as selected,
		// gives it the selected color and centers it. An item outside the tab range leaves every
		// tab unselected.
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		currentPosition = item;
		viewPager.setCurrentItem(item);

		final int tabCount = tabLayout.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final TextView child = (TextView) tabLayout.getChildAt(i);
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);

			if (isSelected) {
				scrollToTab(item);

				child.setTextColor(selectedTextColor);
			} else {
				child.setTextColor(unselectedTextColor);
			}
		}
	}


}
