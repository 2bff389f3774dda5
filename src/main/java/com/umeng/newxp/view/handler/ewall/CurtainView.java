/*
 * A bare View whose onTouchEvent always returns true, so every touch that reaches it stops there;
 * laid over other views, it keeps them from receiving touches.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CurtainView extends View {
	
	public CurtainView(Context context) {
        super(context);
    }

    public CurtainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurtainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // consumes every touch event so it does not reach the views below
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
