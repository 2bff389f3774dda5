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
    final DragSortListView dragSortListView;

    private float srcCollapseRange;
    private float dstCollapseRange;

    private int srcBaseHeight = -1;

    private int dstBaseHeight = -1;

    private float dragOffsetX;

    private int srcPosition;

    private int dstPosition;

    public DropSlideAnimator(DragSortListView dragSortListView, float smoothRatio, int mAnimationDuration) {
        super(dragSortListView, smoothRatio, mAnimationDuration);
        this.dragSortListView = dragSortListView;
    }

    @Override
    public void onStart() {
        // Resetting to -1 makes each run measure the rows again on its first update.
        srcBaseHeight = -1;
        dstBaseHeight = -1;
        srcPosition = dragSortListView.srcPosition;
        dstPosition = dragSortListView.dstPosition;

        dragSortListView.dragState = 1;

        dragOffsetX = dragSortListView.dragPoint.x;
        if (dragSortListView.slideEnabled) {
            // With no fling, the row slides at two list widths per second in the direction it was
            // dragged; a slower fling is raised to four widths per second, keeping its sign.
            float w = dragSortListView.getWidth() * 2.0f;
            if (dragSortListView.slideVelocity == 0) {
                if (dragOffsetX < 0) {
                    w = -w;
                }
                dragSortListView.slideVelocity = w;
            } else {
                w *= 2;
                if ((dragSortListView.slideVelocity < 0) && (dragSortListView.slideVelocity > -w)) {
                    dragSortListView.slideVelocity = -w;
                } else if ((dragSortListView.slideVelocity > 0) && (dragSortListView.slideVelocity < w)) {
                    dragSortListView.slideVelocity = w;
                }
            }
        } else {
            dragSortListView.cancelDrag();
        }
    }

    @Override
    public void onUpdate(float f, float smoothF) {
        float smoothInv = 1f - smoothF;

        int firstPos = dragSortListView.getFirstVisiblePosition();
        View v = dragSortListView.getChildAt(srcPosition - firstPos);

        if (dragSortListView.slideEnabled) {
            // startTime is reset after each step, so this is the time since the last step, in
            // seconds; a zero delta skips the step.
            long dt = SystemClock.uptimeMillis() - startTime;
            f = (float) dt / 1000f; // seconds
            if (f == 0) {
                return;
            }
            float dx = dragSortListView.slideVelocity * f;
            int w = dragSortListView.getWidth();
            // Speed grows by one list width per second for every second that passes, so the row
            // accelerates as it leaves.
            dragSortListView.slideVelocity += (dragSortListView.slideVelocity > 0 ? 1 : -1) * f * w;
            dragOffsetX += dx;
            dragSortListView.dragPoint.x = (int) dragOffsetX;

            // While the row is still within one list width of its start, the collapse waits and a
            // drag update is requested, so the slide continues on the next frame.
            if ((dragOffsetX < w) && (dragOffsetX > -w)) {
                startTime = SystemClock.uptimeMillis();
                DragSortListView.requestDragUpdate(dragSortListView, true);
                return;
            }
        }

        if (v != null) {
            if (srcBaseHeight == -1) {
                srcBaseHeight = dragSortListView.measureCollapseHeight(srcPosition, v, false);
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
            v = dragSortListView.getChildAt(dstPosition - firstPos);
            if (v != null) {
                if (dstBaseHeight == -1) {
                    dstBaseHeight = dragSortListView.measureCollapseHeight(dstPosition, v, false);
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
        dragSortListView.onSlideFinished();
    }
}
