/*
 * Wraps ScrollView so it takes over a touch gesture only when the finger has moved mostly up or
 * down, leaving sideways or tiny moves to child views. A down event records the start point. Each
 * move adds its absolute x and y travel to running totals. A down or an up event clears them, so
 * each gesture starts from zero.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class UMScrollView extends ScrollView {


    /**
     * This is a fallback of 10 pixels; init replaces it with the device's scaled touch slop in
     * every constructor.
     */
    private int touchSlop = 10;

    private boolean dragging = false;

    private float lastX;
    private float lastY;
    /**
     * Summed absolute travel since the last down event, not net displacement, so a back-and-forth
     * wiggle still counts.
     */
    private float totalDx;
    private float totalDy;

    public UMScrollView(Context context) {
        super(context);
        init(context);
    }

    public UMScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UMScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index bits, so multi-touch variants map onto the base
        // actions.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        boolean flag = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                lastX = ev.getX();
                totalDy = 0;
                totalDx = 0;
                dragging = false;
                flag = super.onInterceptTouchEvent(ev);
                break;

            case MotionEvent.ACTION_UP:
                lastY = 0;
                lastX = 0;
                totalDy = 0;
                totalDx = 0;
                dragging = false;

                flag = super.onInterceptTouchEvent(ev);
                break;


            case MotionEvent.ACTION_MOVE:
                dragging = false;
                // Example: with slop 8, moves of (dx 2, dy 5) then (dx 1, dy 4) give totalDy 9 and
                // totalDx 3, so dragging turns true.
                totalDy += Math.abs(lastY - ev.getY());
                totalDx += Math.abs(lastX - ev.getX());
                lastY = ev.getY();
                lastX = ev.getX();

                // Only intercept once the gesture is mostly vertical and beyond the touch slop
                if (totalDy > touchSlop && totalDy > totalDx) {
                    dragging = true;
                } else {
                    dragging = false;
                }
                if (dragging) {

                    // Only here does ScrollView see the move; otherwise flag stays false and the
                    // child keeps the event.
                    flag = super.onInterceptTouchEvent(ev);
                }
                break;

            default: {
                flag = super.onInterceptTouchEvent(ev);
                break;
            }

        }
        return flag;
    }

}
