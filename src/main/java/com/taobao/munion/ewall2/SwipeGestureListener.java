/*
 * A gesture listener that turns mostly horizontal scrolls on the web view into calls to page
 * script. Every callback returns false.
 */
package com.taobao.munion.ewall2;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener implements GestureDetector.OnGestureListener {

	final ObservableWebView webView;

	SwipeGestureListener(ObservableWebView webview) {
		webView=webview;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		Log.d("demo", "onFling ");
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Mostly horizontal scrolls are forwarded to the page's script as slides
		if (Math.abs(distanceY) < Math.abs(distanceX)) {
			// distanceX is the previous x minus the current x, so a value above 40 pixels is a
			// leftward finger movement and calls slideToRight. The check runs on each onScroll
			// callback, so one long drag can send several calls, and the try/catch keeps pages
			// without TB_CALLBACK free of script errors.
			if (distanceX>40){
				webView.loadUrl("javascript:try{TB_CALLBACK.slideToRight();}catch(e){}");
			}else if(distanceX<-40){
				webView.loadUrl("javascript:try{TB_CALLBACK.slideToLeft();}catch(e){}");
			}
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
