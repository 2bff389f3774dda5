/*
 * Builds a URL-encoded pingback query for one action, reading ids, target type and view metrics
 * from the event bus config at construction. buildUrl first pulls the TouchCounter model and its
 * tracker into fields; only then does it append the checksum, device and tracker parts, which read
 * those fields. Send times are in whole seconds. The time of the last action-1 build is static, so
 * it is shared by every instance.
 */
package com.taobao.munion.pingback;

import android.content.Context;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PingbackUrlBuilder {


  // basic
  public String sessionId;
  public String pageId;
  public String uniqueId;
  /**
   * Static and never reassigned here, so every query carries h=1.
   */
  private static int sourceType = 1;
  /**
   * Set only when an action-1 URL is built; other actions report it as pt, which stays 0 until the
   * first such build.
   */
  private static long lastSendTime;

  // tracker
  private TouchTracker touchTracker;
  private int moveCountValue;
  private int eventCountValue;

  // device
  private int targetType;
  private float scale;
  private int viewWidth;
  private int viewHeight;

  // ad
  public String adUnit;

  private PingbackUrlBuilder(Bundle props) {
    TrackingConfig sessionConfig =
        com.taobao.munion.events.bus.EventBus.getInstance().getConfig();
    if (sessionConfig != null) {
      this.pageId = sessionConfig.pageId;
      this.uniqueId = sessionConfig.uniqueId;
      this.targetType = sessionConfig.targetType;

      this.viewWidth = sessionConfig.viewWidth;
      this.viewHeight = sessionConfig.viewHeight;
      this.scale = sessionConfig.scale;
    }
  }

  // sums characters of the unique id at positions stepped by the move count
  private int checksum(long sendTime) {
    int s = 0;
    if (uniqueId != null && uniqueId.length() > 0 && touchTracker != null) {
      long offset = 0;
      int interval = 0;
      if (touchTracker.duration > 0) {
        offset = touchTracker.duration;
      }
      if (touchTracker.moveCount > 0) {
        interval = touchTracker.moveCount;
      }
      // Gives 0..8 characters to sum; e.g. sendTime 1000 and tracker duration 500 give 1500 % 9 =
      // 6. The index walk then matches PingbackEncoder's.
      long count = (sendTime + offset) % 9;
      for (int i = 0; i < count; i++) {
        int index = i * interval % uniqueId.length();// mod
        if (uniqueId.length() > index) {
          s += uniqueId.charAt(index);
        }
      }
    }
    return s;
  }

  /**
   * Order is tracker move count, moveCountValue (the counter's item count), that value plus the
   * tracker's up count, the counter's event count, then duration in milliseconds; e.g. 5,2,3,4,120
   * for 5 moves, 2 items, 1 up and 4 events.
   */
  private String trackerParams() {
    // the last one is duration
    return new StringBuilder().append(touchTracker.moveCount).append(",")
        .append(moveCountValue).append(",")
        .append(moveCountValue + touchTracker.upCount).append(",")
        .append(eventCountValue).append(",").append(touchTracker.duration)
        .toString();
  }

  /**
   * Any action other than 1, 2 or 3 yields an empty code, so the query carries "a=&".
   */
  private String actionCode(int action) {
    String code = "";
    switch (action) {
      case 1:
        code = "e";
        break;
      case 2:
        code = "c";
        break;
      case 3:
        code = "t";
        break;

    }
    return code;
  }

  /**
   * The last field is "0" on Wi-Fi and "1" otherwise.
   */
  private String deviceParams(Context context) {
    return new StringBuilder().append(targetType).append(",").append(scale)
        .append(",").append(viewWidth).append(",").append(viewHeight)
        .append(",").append(com.umeng.common.ufp.DeviceConfig.isWifi(context) ? "0" : "1").toString();
  }

  public static PingbackUrlBuilder create(Bundle props) {
    return new PingbackUrlBuilder(props);
  }

  /**
   * Builds the URL-encoded query for the given action. Actions other than 1
   * also carry the checksum, device and touch parameters.
   */
  public String buildUrl(Context context, int action)
      throws UnsupportedEncodingException {
    long sendTime = System.currentTimeMillis() / 1000;

    TouchCounter counter =
        (TouchCounter) com.taobao.munion.events.bus.EventBus.getInstance()
            .getModel(1);

    touchTracker = counter.getTouchTracker();

    moveCountValue = counter.getItemCount();
    eventCountValue = counter.getEventCount();

    // Recomputed rather than copied from sendTime, so pt equals t unless a second boundary passes
    // between the two reads.
    if (action == 1) {
      lastSendTime = System.currentTimeMillis() / 1000;
    }
    StringBuilder builder = new StringBuilder();
    builder.append("v=").append("1.1").append("&")
        .append("pt=").append(lastSendTime).append("&").append("t=")
        .append(sendTime).append("&").append("i=").append(uniqueId)
        .append("|").append(pageId).append("&").append("h=")
        .append(sourceType).append("&").append("a=").append(actionCode(action))
        .append("&");
    // Action 1 stops at a=, e.g. v=1.1&pt=T&t=T&i=uid|pid&h=1&a=e.
    if (action != 1) {
      builder.append("s=").append(checksum(sendTime)).append("&").append("d=")
          .append(deviceParams(context)).append("&").append("m=")
          .append(trackerParams()).append("&");
    }
    // Every appended segment ends in '&', so dropping the last character removes exactly that
    // separator; the whole query, including '=' and '&', is then escaped as a single value.
    return URLEncoder.encode(
        builder.toString().substring(0, builder.length() - 1), "UTF-8");
  }
}
