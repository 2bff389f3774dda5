/*
 * On a press, hides the home slider and shows the unlock slider; on a release, calls
 * showHomeAnimation(false).
 */
package com.obtatec.amiweatherlock.view;

import android.view.MotionEvent;
import android.view.View;

import com.obtatec.amiweatherlock.framework.LockLog;

class TouchListener implements View.OnTouchListener {
	final LockMainView activity;
	
	TouchListener(LockMainView activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		LockLog.logWithTag("Lock_MainActivity", " onTouch " + event.getAction()) ;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN :
			activity.homeSlider.setVisibility(View.GONE) ;
			activity.unlockSlider.setVisibility(View.VISIBLE) ;
			break;
		case MotionEvent.ACTION_UP :
			activity.showHomeAnimation(false) ;
			break ;
		}
		// Returning true for the down event is what keeps the later move and up events coming to
		// this listener.
		return true;
	}
    		
}
