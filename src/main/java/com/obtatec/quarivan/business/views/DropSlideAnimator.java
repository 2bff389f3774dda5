/*
 * Animates the end of a drag. When sliding is enabled, it first moves the dragged row sideways
 * with growing speed until the row leaves the list width. It then shrinks the source and
 * destination rows from their current heights down to their collapsed heights, using the eased
 * fraction. onStart records both positions and sets drag state 1; onStop hands control back
 * through onSlideFinished.
 */
package com.obtatec.quarivan.business.views;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

class DropSlideAnimator extends SlideAnimator {
    final DragSortListView listView3;

    private float srcCollapseRange;
    private float dstCollapseRange;

    private int srcBaseHeight = -1;

    private int dstBaseHeight = -1;

    private float dragOffsetX;

    private int srcPosition;

    private int dstPosition;

    public DropSlideAnimator(DragSortListView listView3, float smoothRatio, int mAnimationDuration) {
        super(listView3, smoothRatio, mAnimationDuration);
        this.listView3 = listView3;
    }

    @Override
    public void onStart() {
        // Resetting to -1 makes each run measure the rows again on its first update.
        srcBaseHeight = -1;
        dstBaseHeight = -1;
        srcPosition = listView3.srcPosition;
        dstPosition = listView3.dstPosition;

        listView3.dragState = 1;

        dragOffsetX = listView3.dragPoint.x;
        if (listView3.slideEnabled) {
            // With no fling, the row slides at two list widths per second in the direction it was
            // dragged; a slower fling is raised to four widths per second, keeping its sign.
            float w = listView3.getWidth() * 2.0f;
            if (listView3.slideVelocity == 0) {
                if (dragOffsetX < 0) {
                    w = -w;
                }
                listView3.slideVelocity = w;
            } else {
                w *= 2;
                if ((listView3.slideVelocity < 0) && (listView3.slideVelocity > -w)) {
                    listView3.slideVelocity = -w;
                } else if ((listView3.slideVelocity > 0) && (listView3.slideVelocity < w)) {
                    listView3.slideVelocity = w;
                }
            }
        } else {
            listView3.cancelDrag();
        }
    }

    @Override
    public void onUpdate(float f, float smoothF) {
        float smoothInv = 1f - smoothF;

        int firstPos = listView3.getFirstVisiblePosition();
        View v = listView3.getChildAt(srcPosition - firstPos);

        if (listView3.slideEnabled) {
            // startTime is reset after each step, so this is the time since the last step, in
            // seconds; a zero delta skips the step.
            long dt = SystemClock.uptimeMillis() - startTime;
            f = (float) dt / 1000f; // seconds
            if (f == 0) {
                return;
            }
            float dx = listView3.slideVelocity * f;
            int w = listView3.getWidth();
            // Speed grows by one list width per second for every second that passes, so the row
            // accelerates as it leaves.
            listView3.slideVelocity += (listView3.slideVelocity > 0 ? 1 : -1) * f * w;
            dragOffsetX += dx;
            listView3.dragPoint.x = (int) dragOffsetX;

            // While the row is still within one list width of its start, the collapse waits and a
            // drag update is requested, so the slide continues on the next frame.
            if ((dragOffsetX < w) && (dragOffsetX > -w)) {
                startTime = SystemClock.uptimeMillis();
                DragSortListView.requestDragUpdate(listView3, true);
                return;
            }
        }

        if (v != null) {
            if (srcBaseHeight == -1) {
                srcBaseHeight = listView3.measureCollapseHeight(srcPosition, v, false);
                srcCollapseRange = v.getHeight() - srcBaseHeight;
            }

            // The extra height shrinks toward 1 pixel, never 0; for example, a range of 60 at
            // smoothF 0.5 gives 30 plus the base height.
            int h = Math.max((int) (srcCollapseRange * smoothInv), 1);
            android.view.ViewGroup.LayoutParams lp;

            lp = v.getLayoutParams();

            lp.height = h + srcBaseHeight;
            v.setLayoutParams(lp);
        }

        if (dstPosition != srcPosition) {
            v = listView3.getChildAt(dstPosition - firstPos);
            if (v != null) {
                if (dstBaseHeight == -1) {
                    dstBaseHeight = listView3.measureCollapseHeight(dstPosition, v, false);
                    dstCollapseRange = v.getHeight() - dstBaseHeight;
                }

                int h = Math.max((int) (dstCollapseRange * smoothInv), 1);

                android.view.ViewGroup.LayoutParams lp = v.getLayoutParams();

                lp.height = h + dstBaseHeight;
                v.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onStop() {
        listView3.onSlideFinished();
    }
}
