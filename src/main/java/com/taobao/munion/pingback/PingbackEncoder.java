/*
 * Builds a Base64-then-URL-encoded pingback query describing one touch session. The constructor
 * copies page code, view size and device id from the event bus config. buildEncodedUrl then pulls
 * the TouchSession model and its tracker and stores their coordinates and timings in fields. Only
 * after that does it call checksum and deviceInfo, which read those fields, so both helpers depend
 * on that order.
 */
package com.taobao.munion.pingback;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PingbackEncoder {


  private long eventTime = 0;
  private long endTime = 0;
  private long duration = 0;

  public String serverUrl;
  public String pageId;
  public String sessionKey;
  private String deviceId;

  private int viewWidth;
  private int viewHeight;
  private int upX;
  private int upY;
  private TouchTracker touchTracker;

  private PingbackEncoder(Bundle props) {
    TrackingConfig sessionConfig =
        com.taobao.munion.events.bus.EventBus.getInstance().getConfig();
    // Without a config every copied field keeps its default, so pageId is null and checksum
    // returns 0.
    if (sessionConfig != null) {
      this.pageId = sessionConfig.pageCode;
      this.viewWidth = sessionConfig.viewWidth;
      this.viewHeight = sessionConfig.viewHeight;
      this.deviceId = sessionConfig.deviceId;

    }
  }

  // sums characters of the page id at positions stepped by the move count
  private int checksum() {
    int s = 0;
    if (pageId != null && pageId.length() > 0 && touchTracker != null) {
      long offset = 0;
      int interval = 0;
      if (touchTracker.duration > 0) {
        offset = touchTracker.duration;
      }
      if (touchTracker.moveCount > 0) {
        interval = touchTracker.moveCount;
      }

      // Picks how many characters to sum, which is 0..8 because both terms are non-negative; e.g.
      // tracker duration 500 and eventTime 1000 give 1500 % 9 = 6.
      long count = (offset + eventTime) % 9;
      if (count >= 100) {
        count = 100;
      }
      for (int i = 0; i < count; i++) {
        // The index steps by the move count modulo the length; with a page id of length 4 and 3
        // moves, i = 0..5 visits 0,3,2,1,0,3, and with no moves every step reads index 0.
        int index = i * interval % pageId.length();// mod
        if (pageId.length() > index) {
          s += pageId.charAt(index);
        }
      }
    }
    return s;
  }

  /**
   * Emits a comma-joined list that ends in a trailing comma; touchTracker must already be assigned
   * by buildEncodedUrl, otherwise the first tracker read throws NullPointerException.
   */
  private String deviceInfo(Context context) {
    return new StringBuilder().append("-1").append(",").append(viewWidth)
        .append(",").append(viewHeight).append(",")
        .append(touchTracker.moveCount).append(",").append("-1").append(",")
        .append(touchTracker.duration).append(",").append(upX).append(",")
        .append(upY).append(",").append(com.umeng.common.ufp.DeviceConfig.getAccessType(context))
        .append(",").append(com.umeng.common.ufp.DeviceConfig.getOperator(context)).append(",")
        .toString();
  }

  public static PingbackEncoder create(Bundle props) {
    return new PingbackEncoder(props);
  }

  public String buildEncodedUrl(Context context)
      throws UnsupportedEncodingException {

    // get more info from tracker
    TouchSession touchSession =
        (TouchSession) com.taobao.munion.events.bus.EventBus.getInstance()
            .getModel(3);
    this.upX = touchSession.getLastX();
    this.upY = touchSession.getLastY();

    touchTracker = touchSession.getTouchTracker();

    this.eventTime = touchSession.getStartTime();
    this.endTime = touchSession.getEndTime();
    // The result is in seconds because TouchSession stores seconds; if no end event was recorded
    // since reset, endTime is 0 and this comes out negative.
    this.duration = endTime - eventTime;

    StringBuilder builder = new StringBuilder();
    builder.append("v=").append(PingbackConstants.VERSION).append("&")
        .append("s=").append(checksum()).append("&").append("n=")
        .append(deviceId).append("&").append("i=")
        .append(com.umeng.common.ufp.DeviceConfig.getDeviceId(context)).append("&").append("u=")
        .append(pageId).append("&").append("et=").append(eventTime)
        .append("&").append("t=").append(duration).append("&").append("m=")
        .append(deviceInfo(context));
    String origin = builder.toString();

    // Base64.DEFAULT pads and wraps lines, so the URL encoding that follows also escapes those
    // newlines along with '+', '/' and '='.
    byte[] bs = Base64.encode(origin.getBytes(), Base64.DEFAULT);
    String encoded = new String(bs, "UTF-8");
    return URLEncoder.encode(encoded, "UTF-8");

  }
}
