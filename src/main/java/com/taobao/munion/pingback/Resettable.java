/*
 * Lets a tracking model clear its collected state back to its starting values.
 */
package com.taobao.munion.pingback;

public interface Resettable {
  public void reset();
}
