/*
 * Contract a horizontal strip uses to get its item count, views, drawables and per-item layout
 * from an adapter, and to pass selection and a listener to it.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface StripAdapter {
  void setListener(StripListener listener);

  boolean isScrollable();

  void setSelection(int index);

  int getItemCount();

  View createView(Context ctx, int itemIndexWithOffset, int offset, int limit);

  View createItemView(Context ctx, HorizontalStrip position, int direction);

  void layoutItem(int index, StripItemInfo itemInfo, float height);

  Drawable getDrawable(int itemIndexWithOffset);
}
