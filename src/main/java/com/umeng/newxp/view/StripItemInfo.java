/*
 * Mutable pair of an offset and a length for one strip item, in the form passed to
 * StripAdapter.layoutItem.
 */
package com.umeng.newxp.view;

public class StripItemInfo {
  private int offset;
  private int length;

  public int getOffset() {
    return offset;
  }

  public int getLength() {
    return length;
  }

  public void setOffset(int x) {
    offset = x;
  }

  public void setLength(int x) {
    length = x;
  }
}
