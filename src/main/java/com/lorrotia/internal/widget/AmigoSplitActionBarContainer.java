/*
 * Frame container that reads its background and a split height from the StyleableAttrs.actionBar
 * attributes and applies the background once, at construction.
 */
package com.lorrotia.internal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import lorrotia.app.StyleableAttrs;

public class AmigoSplitActionBarContainer extends FrameLayout {
	private Drawable background; // 背景
	private int splitHeight;
	private Context context;

	public AmigoSplitActionBarContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Indexes 0 and 14 below are positions within the StyleableAttrs.actionBar array;
		// splitHeight defaults to 0 when its attribute is absent.
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.actionBar);
		background = a.getDrawable(0);
		splitHeight = a.getLayoutDimension(14, 0);
		a.recycle();

		setBackgroundDrawable(background);
	}
}
