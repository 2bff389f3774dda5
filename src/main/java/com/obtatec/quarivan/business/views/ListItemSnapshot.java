/*
 * Makes a bitmap copy of a visible ListView row and shows it in a reused ImageView sized like the
 * row, for example as a drag image. releaseView clears that image and recycles the copy, so it
 * must follow a createItemSnapshot call that succeeded.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

public class ListItemSnapshot implements ItemImageProvider
{
    private ListView listView;

    private Bitmap snapshotBitmap;     

    private ImageView snapshotView;    

    /**
     * Painted behind the snapshot image; set it before createItemSnapshot for it to apply.
     */
    private int backgroundColor = Color.BLACK;

    public ListItemSnapshot(ListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onDrag(View dragView, Point last, Point current)
    {
    }

    @Override
    public void releaseView(View hoverCell)
    {
        if (hoverCell instanceof ImageView)
        {
            ImageView iv = (ImageView) hoverCell;
            iv.setImageDrawable(null);
        }
        // Throws when no snapshot is held, for example after a second release or after a create
        // that returned null.
        snapshotBitmap.recycle();
        snapshotBitmap = null;
    }

    @Override
    public View createItemSnapshot(int itemPosition)
    {
        ImageView result = null;
        // Turns an adapter position into a child index: with 1 header, position 5 and first
        // visible position 3, the row is child 3.
        int offset = listView.getHeaderViewsCount() + itemPosition - listView.getFirstVisiblePosition();
        View itemView = listView.getChildAt(offset);
        if (itemView == null)
        {
            // Null means the row is off screen, so no snapshot is made.
            return result;
        }
        // Clears the pressed state so the highlight is not captured.
        itemView.setPressed(false);

        itemView.setDrawingCacheEnabled(true);
        // The cache is copied before it is turned off so that the snapshot outlives the cache.
        snapshotBitmap = Bitmap.createBitmap(itemView.getDrawingCache());
        itemView.setDrawingCacheEnabled(false);

        if (snapshotView == null)
        {
            snapshotView = new ImageView(listView.getContext());
        }

        snapshotView.setBackgroundColor(backgroundColor);
        snapshotView.setPadding(0, 0, 0, 0);
        snapshotView.setImageBitmap(snapshotBitmap);
        snapshotView.setLayoutParams(new ViewGroup.LayoutParams(itemView.getWidth(), itemView.getHeight()));

        result = snapshotView;
        return result;
    }

    public void setBackgroundColor(int color)
    {
        backgroundColor = color;
    }
}
