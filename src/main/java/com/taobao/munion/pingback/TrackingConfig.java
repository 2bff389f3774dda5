package com.taobao.munion.pingback;

/**
 * 当前页面的跟踪信息：页面与用户标识、页面类型、屏幕宽高与缩放、设备标识。
 */
public class TrackingConfig {
  public String pageId = "";
  public String pageCode = "";
  public String uniqueId = "";
  public String deviceId = "";
  public int targetType;
  public float scale = 1f;
  public int viewWidth;
  public int viewHeight;
}
