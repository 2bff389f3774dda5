/*
 * Drives a timed animation on the list view's message queue. start records the time and posts this
 * runnable. Each run works out the elapsed fraction, reports it through onUpdate together with an
 * ease-in-out value, and reposts until the duration has passed. At that point it reports 1, 1 and
 * calls onStop. Subclasses supply the hooks.
 */
package com.obtatec.quarivan.business.views;

import android.os.SystemClock;

class SlideAnimator implements Runnable {
    final DragSortListView listView;
    private float smoothRatio;
    protected long startTime;
    private float duration;
    private float accelFactor;
    private float linearOffset;
    private float linearSlope;
    private float decelFactor;
    private boolean cancelled;
    
    public SlideAnimator(DragSortListView listView, float smoothRatio, int duration) {
        this.listView = listView;
        this.smoothRatio = smoothRatio;
        this.duration = duration;

        // compute piecewise function parameters
        decelFactor = 1f / (2f * smoothRatio * (1f - smoothRatio));
        accelFactor = decelFactor;
        linearOffset = smoothRatio / (2f * (smoothRatio - 1f));
        linearSlope = 1f / (1f - smoothRatio);
    }

    /**
     * Interpolating speed function.
     * 
     * @param timeFraction
     *            A float (normalized) in [0, 1].
     * @return Normalized ([0, 1]) distance traversal at input time given
     *         expected behavior of ease in-out movement.
     */
    public float interpolate(float timeFraction) {
        if (timeFraction < smoothRatio) {
            return accelFactor * timeFraction * timeFraction;
        } else if (timeFraction < 1f - smoothRatio) {
            return linearOffset + timeFraction * linearSlope;
        } else {
            return 1f - decelFactor * (timeFraction - 1f) * (timeFraction - 1f);
        }
    }

    /**
     * Called before the first update.
     */
    public void onStart() {
    }

    /**
     * Called for each update.
     * 
     * @param timeFraction
     *            Fraction of animation duration.
     * @param distance
     *            Distance traversal ([0, 1]), given by interpolate(timeFraction).
     */
    public void onUpdate(float timeFraction, float distance) {
    }

    /**
     * Called after the last update.
     */
    public void onStop() {
    }

    /**
     * Start the animation.
     */
    public void start() {
        startTime = SystemClock.uptimeMillis();
        cancelled = false;
        onStart();
        listView.post(this);
    }

    /**
     * Cancel the animation; does not call onStop.
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // A cancelled run returns without reposting, so the loop stops and onStop is never called.
        if (cancelled) {
            return;
        }

        // Elapsed milliseconds divided by the duration; once this reaches 1, the final update is
        // forced to exactly 1 and 1.
        float timeFraction = (SystemClock.uptimeMillis() - startTime) / duration;

        if (timeFraction >= 1f) {
            onUpdate(1f, 1f);
            onStop();
            return;
        }

        onUpdate(timeFraction, interpolate(timeFraction));
        
        listView.post(this);
    }
}
