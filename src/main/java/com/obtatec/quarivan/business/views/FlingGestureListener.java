/*
 * Fling handler for SwipeHelper that acts only while swiping is enabled and a fling is pending. It
 * snaps the slide view when the horizontal velocity passes minFlingVelocity in either direction,
 * unless offsetX has already passed a fifth of the view's width the opposite way; a width of 500
 * makes that limit 100. The pending flag is cleared after any checked fling, and returning false
 * leaves the event unconsumed.
 */
package com.obtatec.quarivan.business.views;

import android.view.MotionEvent;

class FlingGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

    final SwipeHelper owner;

    FlingGestureListener(SwipeHelper helper) {
        super();
        owner = helper;
    
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (owner.swipeEnabled && owner.flingPending) {
            int threshold = owner.slideView.getWidth() / 5;
            if (velocityX > (float) owner.minFlingVelocity) {
                if (owner.offsetX > -threshold) {
                    owner.slideView.snap(true, velocityX);
                }
            } else if (velocityX < (float) (-owner.minFlingVelocity) && owner.offsetX < threshold) {
                owner.slideView.snap(true, velocityX);
            }
            owner.flingPending = false;
        }
        return false;
    }
}
