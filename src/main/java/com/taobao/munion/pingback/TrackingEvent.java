/*
 * Carries the type and action codes that TouchSession switches on.
 */
package com.taobao.munion.pingback;

public class TrackingEvent {

  public int type;
  public int action;


  public TrackingEvent(int eventType, int eventAction) {
    this.type = eventType;
    this.action = eventAction;
  }
}
