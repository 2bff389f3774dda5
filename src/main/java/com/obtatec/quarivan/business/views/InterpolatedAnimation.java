package com.obtatec.quarivan.business.views;

import android.os.SystemClock;

/**
 * Reposts itself on the list view each frame until the duration has passed or cancel() is called.
 */
class InterpolatedAnimation implements Runnable {
    final DragSortListView mListView;
    private boolean mCanceled;
    protected long mStartTime;
    private float mAlpha;
    private float mDuration;
    private float mEaseCoefficient;
    private float mEaseInCoefficient;
    private float mMiddleOffset;
    private float mMiddleSlope;

    public InterpolatedAnimation(DragSortListView listView, float alpha, int duration) {
        this.mListView = listView;
        this.mAlpha = alpha;
        this.mDuration = duration;
        // alpha must lie strictly between 0 and 1. The three curve pieces meet at alpha: for alpha
        // 0.25, the coefficient is 2.667, slope 1.333 and offset -0.167, and both pieces give
        // 0.167 at 0.25.
        this.mEaseCoefficient = 1.0f / ((2.0f * this.mAlpha) * (1.0f - this.mAlpha));
        this.mEaseInCoefficient = this.mEaseCoefficient;
        this.mMiddleOffset = this.mAlpha / (2.0f * (this.mAlpha - 1.0f));
        this.mMiddleSlope = 1.0f / (1.0f - this.mAlpha);
    }

    // Quadratic ease-in and ease-out with a linear middle section
    public float interpolate(float fraction) {
        if (fraction < this.mAlpha) {
            return this.mEaseInCoefficient * fraction * fraction;
        } else if (fraction < 1.0f - this.mAlpha) {
            return this.mMiddleOffset + (this.mMiddleSlope * fraction);
        } else {
            return 1.0f - ((this.mEaseCoefficient * (fraction - 1.0f)) * (fraction - 1.0f));
        }
    }

    public void onAnimationStep(float totalStepInteroplate, float currentStepInterpolate) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public void run() {
        if (!this.mCanceled) {
            float tPrime = (SystemClock.uptimeMillis() - this.mStartTime) / this.mDuration;
            // The final step always passes 1.0, so views end at their exact target size before
            // onStop.
            if (tPrime >= 1.0f) {
                onAnimationStep(1.0f, 1.0f);
                onStop();
                return;
            }
            onAnimationStep(tPrime, interpolate(tPrime));
            this.mListView.post(this);
        }
    }

    public void start() {
        // The start time is set before onStart, which may read it.
        this.mStartTime = SystemClock.uptimeMillis();
        this.mCanceled = false;
        onStart();
        this.mListView.post(this);
    }

    public void cancel() {
        // Only stops the next run; onStop is not called.
        this.mCanceled = true;
    }
}
