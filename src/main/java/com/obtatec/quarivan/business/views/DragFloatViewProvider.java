package com.obtatec.quarivan.business.views;

import android.graphics.Point;
import android.view.View;

/**
 * Makes the view that DragSortListView draws under the finger while a row is dragged.
 */
public interface DragFloatViewProvider {
    View createFloatView(int position);

    void onDragFloatView(View floatView, Point position, Point touch);

    void destroyFloatView(View floatView);
}
