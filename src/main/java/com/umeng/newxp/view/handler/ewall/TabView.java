/*
 * One tab label in a TabPageIndicator; it remembers its page index and respects the indicator's
 * width cap.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

class TabView extends TextView {

	final TabPageIndicator indicator;

	/**
	 * Page index set by the indicator's addTab and read by TabClickListener.
	 */
	int tabIndex;


	public TabView(TabPageIndicator indicator, Context context) {
		this(indicator, context, null, EwallResourceIds.getTabPageIndicatorStyle(context));
	}

	public TabView(TabPageIndicator indicator, Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.indicator = indicator;

	}


	public int getTabIndex() {
		return tabIndex;
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Re-measure if we went beyond our maximum size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// When the cap is positive and exceeded, the tab is measured again at exactly the cap:
		// with a cap of 200 and a natural width of 260, the tab ends up 200 wide.
		if (indicator.maxTabWidth > 0 && getMeasuredWidth() > indicator.maxTabWidth) {
			super.onMeasure(MeasureSpec.makeMeasureSpec(indicator.maxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
}
