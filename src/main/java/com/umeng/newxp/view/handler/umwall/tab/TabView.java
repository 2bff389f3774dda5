/*
 * Tab label that stores its page index for TabClickListener. It uses the WallIds.getTabStyleId
 * style unless a style is passed, and its width is capped at the indicator's maxTabWidth.
 */
package com.umeng.newxp.view.handler.umwall.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.umeng.newxp.view.handler.umwall.WallIds;

class TabView extends TextView {

	int index;

	final TabPageIndicator indicator;
	public TabView(TabPageIndicator indicator, Context context) {
		this(indicator, context, null, WallIds.getTabStyleId(context));
	}

	public TabView(TabPageIndicator indicator, Context context, AttributeSet attrs) {
		this(indicator, context, attrs,  WallIds.getTabStyleId(context));
	}

	public TabView(TabPageIndicator indicator, Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.indicator = indicator;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public void onMeasure(int measureSpecW, int measureSpecH) {
		super.onMeasure(measureSpecW, measureSpecH);

		// A normal measure comes first. Only if the result exceeds a positive maxTabWidth is the
		// view measured again at exactly that width, so a value of zero or less means no cap.
		if (indicator.maxTabWidth > 0 && getMeasuredWidth() > indicator.maxTabWidth) {
			super.onMeasure(MeasureSpec.makeMeasureSpec(indicator.maxTabWidth,
					MeasureSpec.EXACTLY), measureSpecH);
		}
	}
}
