/*
 * Web view for a pull-to-refresh wrapper. Each over-scroll is also passed to OverscrollHelper with
 * the wrapper, so dragging past an edge can move the wrapper. The web view still returns the
 * platform's own scroll result.
 */
package com.taobao.munion.ewall2;

import android.content.Context;
import android.util.AttributeSet;

final class OverScrollWebView extends ObservableWebView {
    static final int OVER_SCROLL_MODE = 2;
    static final float OVER_SCROLL_FACTOR = 1.5f;
    
    final PullToRefreshWebView refreshView;

	public OverScrollWebView(PullToRefreshWebView wrapper, Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshView = wrapper;
	}
	
    /**
     * The range is the floored scaled content height minus the visible height inside the padding,
     * never below zero. Example: content 1000 at scale 1.5 in a 600 view with 20 padding at top
     * and bottom gives 1500 - 560 = 940.
     */
    private int computeScrollRange() {
        final float contentHeight = refreshView.getRefreshableView()
                .getContentHeight();
        return (int) Math.max(0, (float) Math.floor(contentHeight
                * refreshView.getRefreshableView().getScale())
                - (getHeight() - getPaddingBottom() - getPaddingTop()));
    }
	
	@Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
            int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // This result is returned unchanged; the helper call below only adds the wrapper's side
        // effect.
        final boolean returnValue = super.overScrollBy(deltaX, deltaY,
                scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);

        // Does all of the hard word
        com.umeng.newxp.view.widget.pulltorefresh.OverscrollHelper.overScrollBy(refreshView, deltaX, scrollX, deltaY, scrollY,
                computeScrollRange(), OVER_SCROLL_MODE, OVER_SCROLL_FACTOR,
                isTouchEvent);

        return returnValue;
    }
	

}
