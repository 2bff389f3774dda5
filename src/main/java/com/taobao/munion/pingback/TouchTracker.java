/*
 * Accumulates touch gestures in density-independent pixels: down position and time, the move count
 * with summed move positions, and the last up position. It also keeps an up count and the
 * down-to-up duration in milliseconds. Its fields are package-visible and are read directly by the
 * counter, session and URL builders.
 */
package com.taobao.munion.pingback;

import android.content.Context;
import android.view.MotionEvent;

public class TouchTracker {

  private long downTime = 0;

  int moveCount = 0;
  int upCount = 0;
  int upX = 0;
  int upY = 0;

  int downX = 0;
  int downY = 0;
  int sumX = 0;
  int sumY = 0;
  long duration = 0;

  /**
   * Divides pixels by display density and rounds half up, e.g. 301 px at density 2.0 gives 151; a
   * null context yields 0.
   */
  private static int toDp(Context context, float input) {
    if (context != null) {
      float scale = context.getResources().getDisplayMetrics().density;
      return (int)(input / scale + 0.5f);
    }
    return 0;
  }

  public void onTouchEvent(Context context, MotionEvent event) {
    if (event == null) {
      return;
    }
    // getAction() is not masked, so pointer-indexed multi-touch actions and cancel events match no
    // case and are ignored.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = toDp(context, event.getX());
        downY = toDp(context, event.getY());
        downTime = System.currentTimeMillis();
        break;

      case MotionEvent.ACTION_MOVE:
        moveCount++;
        sumX += toDp(context, event.getX()); // accumulator
        sumY += toDp(context, event.getY());
        break;
      case MotionEvent.ACTION_UP:
        upX = toDp(context, event.getX());
        upY = toDp(context, event.getY());
        // If no down was seen since reset, downTime is 0 and this becomes the whole epoch
        // milliseconds.
        duration = System.currentTimeMillis() - downTime;
        upCount++;
        break;
    }

  }

  // replaces the accumulated sum with the average over the move events
  public int averageX() {
    // Because the sum is overwritten, a second call divides again: a sum of 300 over 3 moves
    // returns 100, then 33.
    if (moveCount != 0) {
      sumX = sumX / moveCount;
    } else {
      sumX = downX;
    }
    return sumX;
  }

  public int averageY() {
    if (moveCount != 0) {
      sumY = sumY / moveCount;
    } else {
      sumY = downY;
    }
    return sumY;
  }


  public void reset() {
    downTime = 0;

    moveCount = 0;
    upCount = 0;
    upX = 0;
    upY = 0;

    downX = 0;
    downY = 0;

    sumX = 0;
    sumY = 0;
    duration = 0;
  }
}
