/*
 * Replaces the height spec on every measure pass and passes the width spec through unchanged.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 以AT_MOST模式和极大的高度测量，使GridView显示全部内容。
 */
public class ChooseCityGridView extends GridView {

	public ChooseCityGridView(Context context) {
		super(context);
	}

	public ChooseCityGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ChooseCityGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE is shifted right by two so the size fits in the bits below the two
		// mode bits of a measure spec.
		int heithSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heithSpec);
	}
}
