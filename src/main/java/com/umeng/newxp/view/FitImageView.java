/*
 * ImageView helper that stretches a drawable to fill the whole view, ignoring its aspect ratio, by
 * setting FIT_XY before assigning it.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class FitImageView extends ImageView {

    public FitImageView(Context context) {
        super(context);
    }

    public void setDrawableFitXY(Drawable drawable) {
        setScaleType(ScaleType.FIT_XY);
        setImageDrawable(drawable);
    }

}
