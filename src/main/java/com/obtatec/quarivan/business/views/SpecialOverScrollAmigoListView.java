/*
 * Installs an OverScrollListener on itself at construction, converts a 151 dp overscroll distance
 * into pixels, and reports maxScrollAmount, initially 0, as its maximum scroll amount.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

public class SpecialOverScrollAmigoListView extends AmigoListView {
	private static final int OVERSCROLL_DISTANCE_DP = 151;
	private AbsListView.OnScrollListener scrollListener;
	int overScrollPx = 0;
	int scrollState = 0;
	int maxScrollAmount = 0;// 最大滑动距离
	
	public SpecialOverScrollAmigoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollListener = new OverScrollListener(this);
		setOnScrollListener(scrollListener);
		float density = context.getResources().getDisplayMetrics().density;
		// The cast truncates; density 2.0 gives 302 px.
		overScrollPx = (int)((density * OVERSCROLL_DISTANCE_DP));
    }

	// 返回当前设置的最大滑动距离
    @Override
	public int getMaxScrollAmount()
	{
		return maxScrollAmount;
	}
		
	
	
}
