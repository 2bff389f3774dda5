package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds one row of the adapter that HeaderWrapperAdapter wraps, so DragSortListView can hide or
 * resize the slot without touching the row itself.
 */
class WrapperItemView extends FrameLayout {
    WrapperItemView(Context context) {
        super(context);
    }
}
