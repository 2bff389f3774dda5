package com.taobao.munion.pingback;

/**
 * 一次点击跟踪事件：点击的推广。
 */
public class TrackerRegistry {
  public static final String KEY_PROMOTER = "promoter";
  public final String key;
  public final String value;

  public TrackerRegistry(String promoter) {
    this.key = KEY_PROMOTER;
    this.value = promoter;
  }
}
