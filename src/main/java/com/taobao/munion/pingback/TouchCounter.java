/*
 * Counts how many times onEvent and onItem are called and forwards non-null touch events to its
 * own TouchTracker. PingbackUrlBuilder reads both counts and the tracker when it builds a query.
 * reset zeroes the counts and clears the tracker, so the values cover only the span since the last
 * reset.
 */
package com.taobao.munion.pingback;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

public class TouchCounter implements Resettable {

  private int eventCount;
  private int itemCount;

  private TouchTracker touchTracker;

  public TouchCounter() {
    this.eventCount = 0;
    this.itemCount = 0;
    this.touchTracker = new TouchTracker();
  }

  public TouchTracker getTouchTracker() {
    // Logs the move count on every call, so each buildUrl produces one log line.
    Log.i("statistics", "Pingback model touchMove num is " + "-------------->>>>>>>>>>>> " + touchTracker.moveCount);
    return touchTracker;
  }

  public void onTouchEvent(Context context, MotionEvent event) {
    if (event != null) {
      touchTracker.onTouchEvent(context, event);
    }
  }

  public void onEvent(TrackerRegistry registry) {
    // Each call counts once, whatever registry it is given.
    this.eventCount++;
  }

  public void onItem(final UniqueStringList itemTitle) {
    this.itemCount++;
  }

  public int getEventCount() {
    return eventCount;
  }

  public int getItemCount() {
    return itemCount;
  }

  @Override
  public void reset() {
    touchTracker.reset();
    this.itemCount = 0;
    this.eventCount = 0;
  }
}
