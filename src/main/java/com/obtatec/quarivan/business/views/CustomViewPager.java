/*
 * ViewPager whose touch interception and touch handling catch IllegalArgumentException from the
 * superclass and then report the event as not consumed; any other exception still propagates.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
        boolean result = false;
        try{  
            result = super.onInterceptTouchEvent(ev); 
        } catch(IllegalArgumentException e) {  
        } 
        return result;    
    }  
  
    @Override  
    public boolean onTouchEvent(MotionEvent event){  
        boolean result = false;
        try{  
            result = super.onTouchEvent(event);  
        } catch(IllegalArgumentException e) {  
        } 
        return result;
    }
}
