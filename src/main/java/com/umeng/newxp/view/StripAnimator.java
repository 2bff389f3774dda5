/*
 * Animates a strip's offset on the UI thread by reposting itself through the strip's post until
 * the duration ends. Each frame sets the offset to baseOffset plus speed times elapsed seconds.
 */
package com.umeng.newxp.view;

import android.util.Log;

class StripAnimator implements Runnable {
  final AbsHorizontalStrip strip;
  private float speed; // offset change per second
  private float startNanos;
  private long startNanos2;

  public StripAnimator(AbsHorizontalStrip strip, float speed, long duration) {
    this.strip = strip;
    startNanos2 = System.nanoTime();
    // Duration is divided by 1000 and compared with elapsed seconds, so it is read as
    // milliseconds.
    startNanos = (float)duration / 1000;
    this.speed = speed;
  }

  private void scheduleNext() {
    strip.post(this);
  }

  public void start() {
    scheduleNext();
  }

  public void run() {

    float nanosDiff = (System.nanoTime() - startNanos2) / 1000000000f;

    // Clamping makes the last frame land exactly on the end value; e.g. speed 200 and duration 500
    // give a final delta of 100.
    if (nanosDiff > startNanos) {
      nanosDiff = startNanos;
    }

    float delta = speed * nanosDiff;
    float offset = strip.baseOffset + Math.round(delta);

    Log.d(AbsHorizontalStrip.TAG, "do animation " + offset + "  " + nanosDiff);
    strip.setOffset(offset);

    // Once elapsed time reaches the clamp, no repost happens and the loop ends.
    if (nanosDiff < startNanos) {
      scheduleNext();
    }

  }

}
