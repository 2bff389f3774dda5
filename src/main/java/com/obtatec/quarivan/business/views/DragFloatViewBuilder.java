/*
 * Supplies the floating image shown while a list row is dragged. It copies the row's drawing cache
 * into a bitmap, shows that bitmap in a reused ImageView, and recycles it when the drag ends.
 * createFloatView must run before destroyFloatView, because the latter recycles the bitmap the
 * former creates.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

public class DragFloatViewBuilder implements DragFloatViewProvider {
    private int backgroundColor = Color.BLACK;
    private ListView listView;
    private Bitmap dragBitmap;
    private ImageView floatView;

    public DragFloatViewBuilder(ListView listView) {
        this.listView = listView;
    }

    @Override
    public View createFloatView(int position) {
        // Converts the adapter position to a child index by adding the header rows and subtracting
        // the first visible position; a row that is off screen yields null.
        View v = listView.getChildAt(listView.getHeaderViewsCount() + position
                - listView.getFirstVisiblePosition());

        if (v == null) {
            return null;
        }

        // Clears the pressed state so the snapshot does not include the pressed highlight.
        v.setPressed(false);

        // Copy the drawing cache before disabling it
        v.setDrawingCacheEnabled(true);
        dragBitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        if (floatView == null) {
            floatView = new ImageView(listView.getContext());
        }
        floatView.setBackgroundColor(backgroundColor);
        floatView.setPadding(0, 0, 0, 0);
        floatView.setImageBitmap(dragBitmap);
        floatView.setLayoutParams(new ViewGroup.LayoutParams(
                v.getWidth(), v.getHeight()));

        return floatView;
    }

    @Override
    public void onDragFloatView(View floatView, Point position,
            Point touch) {
        // do nothing
    }

    @Override
    public void destroyFloatView(View floatView) {
        if (floatView instanceof ImageView) {
            ((ImageView) floatView).setImageDrawable(null);
        }

        dragBitmap.recycle();
        dragBitmap = null;
    }

    /**
     * Sets the background color of the float view.
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
