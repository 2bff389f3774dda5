package com.obtatec.quarivan.business.views;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

/**
 * Collapses the dragged item's slot and the expanded target slot back to their collapsed heights.
 * After a fling removal, it first slides the floating view off to the side.
 */
class CollapseAnimation extends InterpolatedAnimation {
    private int mSourceCollapsedHeight = -1;
    private int mTargetCollapsedHeight = -1;
    private int mSourcePosition;
    private int mTargetPosition;
    final DragSortListView mListView;
    private float mSourceHeightRange;
    private float mTargetHeightRange;
    private float mRemainingX;

    public CollapseAnimation(DragSortListView listView, float alpha, int duration) {
        super(listView, alpha, duration);
        mListView = listView;
    }

    @Override
    public void onStart() {
        // -1 means the height is not yet measured, so each run measures the heights again on its
        // first drawn step.
        this.mSourceCollapsedHeight = -1;
        this.mTargetCollapsedHeight = -1;
        this.mSourcePosition = this.mListView.mSrcPos;
        this.mTargetPosition = this.mListView.mExpandedPos;
        this.mListView.mDragState = 1;
        this.mRemainingX = this.mListView.mFloatLoc.x;
        if (this.mListView.mRemoveByFling) {
            // The minimum fling speed is twice the list width per second. With no recorded
            // velocity, the view moves toward the side it already sits on. A 500 px list gives
            // ±1000 px/s.
            float w = (float) (this.mListView.getWidth() * 2);
            if (this.mListView.mRemoveVelocityX == 0.0f) {
                DragSortListView dragSortListView = this.mListView;
                float f = this.mListView.mFloatLoc.x < 0 ? -1.0f : 1.0f;
                dragSortListView.mRemoveVelocityX = f * w;
            } else {
                // With a recorded velocity, the floor doubles: for a 500 px list, slower flings
                // are raised to 2000 px/s and keep their sign.
                w *= 2.0f;
                if (this.mListView.mRemoveVelocityX < 0.0f && this.mListView.mRemoveVelocityX > (-w)) {
                    this.mListView.mRemoveVelocityX = -w;
                } else if (this.mListView.mRemoveVelocityX > 0.0f && this.mListView.mRemoveVelocityX < w) {
                    this.mListView.mRemoveVelocityX = w;
                }
            }
        } else {
            // Without a fling there is nothing to slide, so the floating view is dropped before
            // collapsing.
            this.mListView.destroyFloatView();
        }
    }

    @Override
    public void onStop() {
        this.mListView.finishRemove();
    }

    @Override
    public void onAnimationStep(float totalStep, float currentStep) {
        float scale = 1.0f - currentStep;
        int firstPos = this.mListView.getFirstVisiblePosition();
        View sourceView = this.mListView.getChildAt(this.mSourcePosition - firstPos);
        if (this.mListView.mRemoveByFling) {
            // dt is seconds since the previous step, because mStartTime is reset on every sliding
            // step. A zero dt skips the step.
            float dt = ((float) (SystemClock.uptimeMillis() - this.mStartTime)) / 1000.0f;
            if (dt != 0.0f) {
                float dx = this.mListView.mRemoveVelocityX * dt;
                int w = this.mListView.getWidth();
                DragSortListView dragSortListView = this.mListView;
                // The speed grows by one list width per second each second, so the slide
                // accelerates.
                dragSortListView.mRemoveVelocityX += (this.mListView.mRemoveVelocityX > 0.0f ? 1 : -1) * ((float) w) * dt;
                this.mRemainingX += dx;
                this.mListView.mFloatLoc.x = (int) this.mRemainingX;
                // Keep sliding until the floating view has left the list width
                if (this.mRemainingX < ((float) w) && this.mRemainingX > ((float) (-w))) {
                    // Resetting mStartTime also moves run()'s time base, so the collapse fraction
                    // only starts counting once the view has left the list.
                    this.mStartTime = SystemClock.uptimeMillis();
                    this.mListView.updateFloatView(true);
                    return;
                }
            } else {
                return;
            }
        }
        if (sourceView != null) {
            // The collapse range is taken once, from the row's height at the first drawn step.
            if (this.mSourceCollapsedHeight == -1) {
                this.mSourceCollapsedHeight = this.mListView.getChildHeight(this.mSourcePosition, sourceView, false);
                this.mSourceHeightRange = (float) (sourceView.getHeight() - this.mSourceCollapsedHeight);
            }
            // The added height shrinks from the full range to 1 px, never 0. With a range of 100
            // and currentStep 0.25, the row gets 75 px above its collapsed height.
            int targHeight = Math.max((int) (this.mSourceHeightRange * scale), 1);
            ViewGroup.LayoutParams lp = sourceView.getLayoutParams();
            lp.height = this.mSourceCollapsedHeight + targHeight;
            sourceView.setLayoutParams(lp);
        }
        if (this.mTargetPosition != this.mSourcePosition) {
            View targetView = this.mListView.getChildAt(this.mTargetPosition - firstPos);
            // If the target row is off screen, the step ends here; the source row has already been
            // resized.
            if (targetView == null) {
                return;
            }
            if (this.mTargetCollapsedHeight == -1) {
                this.mTargetCollapsedHeight = this.mListView.getChildHeight(this.mTargetPosition, targetView, false);
                this.mTargetHeightRange = (float) (targetView.getHeight() - this.mTargetCollapsedHeight);
            }
            int h = Math.max((int) (this.mTargetHeightRange * scale), 1);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            lp.height = this.mTargetCollapsedHeight + h;
            targetView.setLayoutParams(lp);
        }
    }
}
