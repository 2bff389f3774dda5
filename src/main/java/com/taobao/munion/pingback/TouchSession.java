/*
 * Marks the start and end of a touch session in seconds and keeps the last lift-off point. Start
 * is stamped on an event of type 1 with action 1. End time and the up coordinates are copied from
 * the tracker only on type 3 with action 4. Touch events go to the session's own tracker, which
 * PingbackEncoder reads.
 */
package com.taobao.munion.pingback;

import android.content.Context;
import android.view.MotionEvent;

public class TouchSession implements Resettable {

  private int lastX;
  private long startTime;

  private int lastY;
  private long endTime;
  private TouchTracker touchTracker;

  public TouchSession() {
    this.startTime = 0;
    this.endTime = 0;
    this.touchTracker = new TouchTracker();
  }

  public TouchTracker getTouchTracker() {
    return touchTracker;
  }


  public int getLastX() {
    return lastX;
  }

  public int getLastY() {
    return lastY;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public void onTouchEvent(Context context, MotionEvent event) {
    if (event != null) {
      touchTracker.onTouchEvent(context, event);
    }
  }

  public void onEvent(TrackingEvent event) {
    switch (event.type) {
      case 1:
        if (event.action == 1) {
          this.startTime = System.currentTimeMillis() / 1000;
        }
      break;
      // hook this event for end
      case 3:
        if (event.action == 4) {
          // Coordinates are copied here rather than read live, so a later up event is not reported
          // until this event fires again.
          this.lastX = touchTracker.upX;
          this.lastY = touchTracker.upY;
          this.endTime = System.currentTimeMillis() / 1000;
        }
      break;
    }
  }

  @Override
  public void reset() {
    // After reset the coordinates are -1, although a new session starts them at 0.
    this.lastX = PingbackConstants.NONE;
    this.lastY = PingbackConstants.NONE;
    this.touchTracker.reset();
    this.startTime = 0;
    this.endTime = 0;
  }
}
