/*
 * A LinearLayout that draws its own dividers between visible children, set up from a style
 * resource. The constructor and setDividerDrawable fix the drawable, its intrinsic size, the
 * padding and the showDividers flags. measureChildWithMargins reserves room by setting a child's
 * leading margin to the divider size, and onDraw paints the drawable into that strip.
 * hasDividerBeforeChildAt is the rule that both measuring and drawing follow.
 */
package com.umeng.newxp.view.handler.umwall.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

class DividerLinearLayout extends LinearLayout {

	/**
	 * Read by position: index 0 is the divider, 1 is showDividers and 2 is dividerPadding,
	 * matching the getDrawable, getInteger and getDimensionPixelSize calls below.
	 */
	private static final int[] ATTRS = new int[] { android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding, };

	/**
	 * Don't show any dividers.
	 */
	private static final int DIVIDER_NONE = 0;

	/**
	 * Show a divider at the beginning of the group.
	 */
	private static final int DIVIDER_BEGINNING = 0x0001;

	/**
	 * Show dividers between each item in the group.
	 */
	private static final int DIVIDER_MIDDLE = 0x0002;

	private Drawable dividerDrawable;
	private int dividerPadding;
	private int showDividers;
	private int dividerWidth;
	private int dividerHeight;

	public DividerLinearLayout(Context context, int resId) {
		super(context);
		// Values come only from the style resId, not from an AttributeSet; a missing showDividers
		// falls back to DIVIDER_NONE, so no dividers appear.
		TypedArray a = context.obtainStyledAttributes(null, ATTRS, resId, 0);
		setDividerDrawable(a.getDrawable(0));
		dividerPadding = a.getDimensionPixelSize(2, 0);
		showDividers = a.getInteger(1, DIVIDER_NONE);
		a.recycle();
	}

	private void drawHorizontalDivider(Canvas canvas, int top) {
		// The divider spans the width inside the padding, inset by dividerPadding on both sides,
		// and is dividerHeight tall starting at top.
		dividerDrawable.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight()
				- dividerPadding, top + dividerHeight);
		dividerDrawable.draw(canvas);
	}

	private void drawVerticalDivider(Canvas canvas, int left) {
		dividerDrawable.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight()
				- getPaddingBottom() - dividerPadding);
		dividerDrawable.draw(canvas);
	}

	/**
	 * Determines where to position dividers between children.
	 * 

	 * @return true if there should be a divider before the child at childIndex
	 */
	private boolean hasDividerBeforeChildAt(int childIndex) {
		// Only the DIVIDER_MIDDLE bit is tested. The first child never gets a divider, and a later
		// child gets one only if some earlier child is not GONE. With children A, B (GONE) and C,
		// only C has a divider before it.
		if (childIndex == 0 || childIndex == getChildCount() || (showDividers & DIVIDER_MIDDLE) == 0) {
			return false;
		}
		for (int i = childIndex - 1; i >= 0; i--) {
			if (getChildAt(i).getVisibility() != GONE) {
				return true;
			}
		}
		return false;
	}

	private void drawDividersVertical(Canvas canvas) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child != null && child.getVisibility() != GONE) {
				if (hasDividerBeforeChildAt(i)) {
					final LayoutParams lp = (LayoutParams) child.getLayoutParams();
					// Drawn at the top of the margin strip that measureChildWithMargins reserved,
					// which is the child's top minus topMargin.
					final int top = child.getTop() - lp.topMargin;
					drawHorizontalDivider(canvas, top);
				}
			}
		}

		if (hasDividerBeforeChildAt(count)) {
			final View child = getChildAt(count - 1);
			int bottom = 0;
			if (child == null) {
				bottom = getHeight() - getPaddingBottom() - dividerHeight;
			} else {
				bottom = child.getBottom();
			}
			drawHorizontalDivider(canvas, bottom);
		}
	}

	private void drawDividersHorizontal(Canvas canvas) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);

			if (child != null && child.getVisibility() != GONE) {
				if (hasDividerBeforeChildAt(i)) {
					final LayoutParams lp = (LayoutParams) child.getLayoutParams();
					final int left = child.getLeft() - lp.leftMargin;
					drawVerticalDivider(canvas, left);
				}
			}
		}

		if (hasDividerBeforeChildAt(count)) {
			final View child = getChildAt(count - 1);
			int right = 0;
			if (child == null) {
				right = getWidth() - getPaddingRight() - dividerWidth;
			} else {
				right = child.getRight();
			}
			drawVerticalDivider(canvas, right);
		}
	}

	@Override
	public void setDividerDrawable(Drawable divider) {
		// Setting the same drawable again skips the relayout.
		if (divider == dividerDrawable) {
			return;
		}
		dividerDrawable = divider;
		if (divider != null) {
			dividerWidth = divider.getIntrinsicWidth();
			dividerHeight = divider.getIntrinsicHeight();
		} else {
			dividerWidth = 0;
			dividerHeight = 0;
		}
		// With no divider, setWillNotDraw(true) lets onDraw be skipped. requestLayout is needed
		// because the reserved margins depend on the divider size.
		setWillNotDraw(divider == null);
		requestLayout();
	}

	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
			int parentHeightMeasureSpec, int heightUsed) {
		final int index = indexOfChild(child);
		final int orientation = getOrientation();
		final LayoutParams params = (LayoutParams) child.getLayoutParams();
		// This replaces any margin the child had on that side with the divider size. When no
		// divider precedes the child, its margin is left as it was.
		if (hasDividerBeforeChildAt(index)) {
			if (orientation == VERTICAL) {
				params.topMargin = dividerHeight;
			} else {
				params.leftMargin = dividerWidth;
			}
		}

		final int count = getChildCount();
		if (index == count - 1) {
			if (hasDividerBeforeChildAt(count)) {
				if (orientation == VERTICAL) {
					params.bottomMargin = dividerHeight;
				} else {
					params.rightMargin = dividerWidth;
				}
			}
		}
		super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Orientation picks the strip type: horizontal strips for a vertical stack, vertical
		// strips for a row.
		if (dividerDrawable != null) {
			if (getOrientation() == VERTICAL) {
				drawDividersVertical(canvas);
			} else {
				drawDividersHorizontal(canvas);
			}
		}
		super.onDraw(canvas);
	}
}
