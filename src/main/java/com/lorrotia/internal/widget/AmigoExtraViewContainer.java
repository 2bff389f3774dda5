/*
 * Holds at most one replaceable view centered in the layout. Setting a new one detaches the
 * previous view first, and passing null just clears it.
 */
package com.lorrotia.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class AmigoExtraViewContainer extends RelativeLayout{
	private View centerView;
	public AmigoExtraViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public View getCenterView() {
		return centerView;
	}

	public void setCenterView(View centerView) {
		if (this.centerView != null) {
			removeView(this.centerView);
		}
		this.centerView = centerView;
		if (this.centerView != null) {
			// Any layout params the caller had set on the view are replaced, so it always wraps
			// its content and sits centered.
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			this.centerView.setLayoutParams(lp);
			addView(this.centerView);
		}
	}
}
