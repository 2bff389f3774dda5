/*
 * A LinearLayout that paints its own divider drawable between visible children, using the platform
 * divider, showDividers and dividerPadding attributes read from a style. During measurement, a
 * child gets a top margin (vertical) or left margin (horizontal) equal to the divider's thickness
 * whenever an earlier child is visible and the middle flag is set. onDraw then paints the divider
 * into exactly that gap. Measuring and drawing both call hasVisibleChildBefore, so they agree on
 * where dividers go. Changing the divider requests a new layout so the margins are recomputed.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

class DividerLinearLayout extends LinearLayout {
	/**
	 * Order matters: the constructor reads index 0 as the drawable, 1 as the show flags and 2 as
	 * the padding.
	 */
	private static final int[] ATTRS=new int[] { android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding };

	private Drawable divider;

    /**
     * Cached intrinsic size of the divider, used both as the margin reserved beside a child and as
     * the painted thickness; zero when there is no divider.
     */
    private int dividerWidth;

    private int dividerHeight;

    /**
     * Bitmask taken from showDividers; hasVisibleChildBefore tests its SHOW_MIDDLE bit.
     */
    private int showFlags;
    
    private static final int SHOW_NONE = 0x0000;
    
    private static final int SHOW_BEGINNING = 0x0001;
    
    private static final int SHOW_MIDDLE = 0x0002;
    
	/**
	 * Inset in pixels applied to both ends of each divider, across the layout's cross axis.
	 */
	private int dividerPadding;

	public DividerLinearLayout(Context context, int defStyle) {
		super(context);
		// With a null attribute set, values come only from the defStyle resource; a missing flags
		// value yields 0, which means no dividers at all.
		TypedArray ta = context.obtainStyledAttributes(null, ATTRS, defStyle, 0);
		this.setDividerDrawable(ta.getDrawable(0));
		dividerPadding=ta.getDimensionPixelSize(2,0);
		showFlags = ta.getInteger(1, 0);
		// The TypedArray is returned to the pool here and must not be read afterwards.
		ta.recycle();
	}
	
	private void drawHorizontalDivider(Canvas canvas, int top) {
        // Spans the content width inset by dividerPadding: width 300, left and right padding 10,
        // dividerPadding 5 gives x from 15 to 285, dividerHeight pixels tall from top.
        divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }
	
	private void drawVerticalDivider(Canvas canvas, int left) {
        divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }
	
	private boolean hasVisibleChildBefore(int index) {
        // False for the first index and for index equal to the child count. Otherwise true when
        // the middle flag is set and any earlier child is not GONE. Example: A visible, B gone, C
        // visible gives true at 1 and 2, but drawing skips GONE B, so one divider sits before C.
        if (index == 0 || index == getChildCount() || (showFlags & SHOW_MIDDLE) == 0) {
            return false;
        }
        for (int i = index - 1; i >= 0; --i) {
            if (getChildAt(i).getVisibility() != GONE) {
                return true;
            }
        }
        return false;
    }
	
	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int index = indexOfChild(child);

        final int orientation = getOrientation();
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        // Setting the margin to the divider's thickness makes the base measurement leave a gap in
        // front of this child, which the draw pass fills.
        if (hasVisibleChildBefore(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();
        if (index == count - 1 && hasVisibleChildBefore(count)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = dividerHeight;
            } else {
                params.rightMargin = dividerWidth;
            }
        }

        // Must run after the margins are set, since the base measurement reads them.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }
	
	@Override
	protected void onDraw(Canvas canvas) {
        // Without a divider there is nothing to add; setWillNotDraw normally keeps this method
        // from running in that case.
        if (divider == null) {
            super.onDraw(canvas);
            return;
        }

        if (getOrientation() == VERTICAL) {
            drawDividersVertical(canvas);
        } else {
            drawDividersHorizontal(canvas);
        }
        // Dividers are painted before the base drawing.
        super.onDraw(canvas);
    }
	
	 private void drawDividersVertical(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasVisibleChildBefore( i)) {
                    final LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // The child's top minus its margin is where the reserved gap starts, so the
                    // divider covers the margin area above the child.
                    final int top = child.getTop() - params.topMargin;
                    drawHorizontalDivider(canvas, top);
                }
            }
        }

        if (hasVisibleChildBefore( count)) {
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
	        for (int i = 0; i < count; ++i) {
	            final View child = getChildAt(i);
	            if (child != null && child.getVisibility() != GONE) {
	                if (hasVisibleChildBefore(i)) {
	                    final LayoutParams params = (LayoutParams) child.getLayoutParams();
	                    // Same placement rule along the horizontal axis: the divider fills the
	                    // left margin reserved during measurement.
	                    final int left = child.getLeft() - params.leftMargin;
	                    drawVerticalDivider(canvas, left);
	                }
	            }
	        }

	        if (hasVisibleChildBefore(count)) {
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
		if (divider==this.divider) {
			return;
		}
		this.divider=divider;
		if (divider!=null) {
			dividerWidth = divider.getIntrinsicWidth();
			dividerHeight = divider.getIntrinsicHeight();
		}
		else {
			dividerWidth = 0;
			dividerHeight = 0;
		}
		// Drawing is disabled without a divider, and requestLayout re-runs measurement so margins
		// follow the new thickness.
		setWillNotDraw(divider == null);
		requestLayout();
	}
	
}
