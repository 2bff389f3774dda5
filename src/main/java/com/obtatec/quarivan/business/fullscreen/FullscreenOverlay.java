/*
 * Shows the animation's surface view as a full-screen window through WindowManager, driven by the
 * AnimationController callbacks: onStart adds the view, onStep redraws it on each tick, and onStop
 * pauses and removes it. A class-wide lock stops a redraw from running while the view is being
 * taken down.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

class FullscreenOverlay extends AnimationController {
    private WindowManager windowManager;
    private boolean added;
    private static final Object lock = new Object();

    FullscreenOverlay(FullscreenSurfaceView view) {
        super(view);
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        added = false;
    }

    @Override
    protected void onStart() {
        // Full-screen window on top of everything that takes neither focus nor touches
        LayoutParams params = new LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        params.format = PixelFormat.RGBA_8888;
        params.width = ViewGroup.LayoutParams.FILL_PARENT;
        params.height = ViewGroup.LayoutParams.FILL_PARENT;
        params.x = 0;
        params.y = 0;
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // The view must not already be attached, or addView throws; onStart is the only place it
        // is added.
        windowManager.addView(owner, params);
    }

    @Override
    protected void onStep() {
        // The lock is static, so redraws and removals of every overlay instance are serialized
        // against one another, not just within this instance.
        synchronized (lock) {
            owner.redraw();
        }
    }

    @Override
    protected void onStop() {
        synchronized (lock) {
            try {
                // The flag limits removal to one time: after the first stop it is set, and later
                // calls do nothing. Any exception from pausing or removing the view is discarded.
                if (!added) {
                    owner.pause();
                    windowManager.removeView(owner);
                    added = true;
                }
            } catch (Exception e) {
            }
        }
    }
}
