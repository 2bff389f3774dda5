/*
 * Shows its FullScreenView in a full-screen system overlay window that takes no touches and no
 * focus. onStart adds the view to the WindowManager. Each onTick asks the view to redraw unless a
 * redraw is already pending or the overlay is gone. onStop posts an OverlayRemover to the app's
 * handler, which detaches the view on that handler's thread and sets removed. LOCK is held
 * whenever tick or stop reads these flags.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.obtatec.quarivan.application.AppDataHolder;

class WindowOverlay extends AnimationController {

	WindowManager mWindowManager;
	private boolean invalidatePending;
	boolean removed;
	private static final Object LOCK = new Object();
	
	WindowOverlay(FullScreenView view) {
		super(view);
		mWindowManager = 
				(WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		invalidatePending = false;
		removed = false;
	}

	@Override
	protected void onStart() {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// The window type depends on the API level: TYPE_TOAST from Lollipop on, TYPE_SYSTEM_ERROR
		// on earlier releases.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			params.type = WindowManager.LayoutParams.TYPE_TOAST;
		} else {
			params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		}
		params.format = 1;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.x = 0;
		params.y = 0;
		// the overlay never takes focus or touches
		params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        try{
            // Any failure to add the view is swallowed, so the controller carries on ticking even
            // with no window attached.
            mWindowManager.addView(mView, params);
        }catch(Exception e){
            
        }
	}
	
	@Override
	protected void onTick() {
		synchronized (LOCK) {
			// Returning early avoids queuing another invalidate while one is pending, and avoids
			// touching a view that has been removed.
			if (removed || invalidatePending) {
				return;
			}
			invalidatePending = true;
			mView.postInvalidate();
		}
	}

	@Override
	protected void onStop() {
		synchronized (LOCK) {
			if (!removed) {
				// removed turns true only when the posted runnable runs, so ticks that arrive
				// before then can still request a redraw.
				AppDataHolder.getInstance().getHandler().post(new OverlayRemover(this));
			}
		}
	}
}
