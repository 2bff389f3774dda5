/*
 * ImageView that flags drawables as they are swapped in and out, and records a shared width for
 * other code. Every setImageDrawable call, including the null one made on detach, passes the
 * incoming drawable to setRecycled(true) and the outgoing one to setRecycled(false).
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.umeng.newxp.view.widget.RecyclableDrawable;

public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only RecyclableDrawable instances are flagged. A LayerDrawable is walked layer by layer,
     * recursively, and any other drawable or null is skipped.
     */
    private static void recycleDrawable(Drawable drawable, boolean recycle) {
        if (drawable instanceof RecyclableDrawable) {
            ((RecyclableDrawable) drawable).setRecycled(recycle);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable)drawable;
            int count = ld.getNumberOfLayers();
            for (int i = 0; i < count; ++i) {
                recycleDrawable(ld.getDrawable(i), recycle);
            }
        }


    }

    @Override
    protected void onDetachedFromWindow() {
        // This has been detached from Window, so clear the drawable
        this.setImageDrawable(null);

        super.onDetachedFromWindow();
    }

    /**
     * Shared by all instances; 0 means no width has been recorded yet.
     */
    public static int maxWidth = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Taken from the width spec of the first measure whose spec size is non-zero, not from the
        // measured result. A spec size of 0 leaves the field unset, so the next measure tries
        // again.
        if (maxWidth == 0) {
            // Remember the width of the first measured view
            int width = MeasureSpec.getSize(widthMeasureSpec);
            maxWidth = width;
        }
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        // Keep hold of previous Drawable
        final Drawable previousDrawable = this.getDrawable();

        super.setImageDrawable(drawable);

        // Mark the new drawable and release the previous one
        recycleDrawable(drawable, true);
        recycleDrawable(previousDrawable, false);
    }
}
