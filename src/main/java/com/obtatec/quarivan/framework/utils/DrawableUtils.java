/*
 * Builds button-style state lists whose pressed state shows a darkened copy of a drawable, and
 * converts dp to pixels. The darkened copy comes from rendering the drawable into a bitmap and
 * then overlaying its own alpha mask at partial opacity.
 */
package com.obtatec.quarivan.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {
    public static StateListDrawable createStateListDrawable(Context context, Drawable drawable) {
        StateListDrawable stateImgBg = new StateListDrawable();
        Drawable pushedBg = new BitmapDrawable(context.getResources(), createShadowBitmap(drawable));

        // StateListDrawable uses the first state set that matches. Focused-and-enabled therefore
        // shows the normal drawable even while pressed, and the empty set at the end matches every
        // remaining state.
        stateImgBg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, drawable);
        stateImgBg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pushedBg);
        stateImgBg.addState(new int[]{android.R.attr.state_focused}, drawable);
        stateImgBg.addState(new int[]{android.R.attr.state_pressed}, pushedBg);
        stateImgBg.addState(new int[]{android.R.attr.state_enabled}, drawable);
        stateImgBg.addState(new int[0], drawable);

        return stateImgBg;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest integer, e.g.
        // density 2.0 and 10.25 dp gives 20.5+0.5, which becomes 21.
        return (int) ((context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }
    
    private static Bitmap toBitmap(Drawable drawable) {
        // A drawable with no intrinsic size reports -1 here, and createBitmap then throws;
        // createShadowBitmap catches that and returns null.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        
        return bitmap;
    }
    
    private static Bitmap createShadowBitmap(Drawable drawable) {
        Bitmap zoomBitmap = null;
        Bitmap bitmap = null;
        try {
            zoomBitmap = toBitmap(drawable);
            if (zoomBitmap == null) {
            	return zoomBitmap;
            }

            try {
                // The alpha-only bitmap is drawn through a default paint, whose black color tints
                // the shape, at alpha 150 to darken the copy.
                Bitmap shadowBitmap = zoomBitmap.extractAlpha();
                bitmap = Bitmap.createBitmap(zoomBitmap.getWidth(), zoomBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(zoomBitmap, 0, 0, null);
                Paint ptShadow = new Paint();
                ptShadow.setAlpha(150);
                canvas.drawBitmap(shadowBitmap, 0, 0, ptShadow);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();

                if ((shadowBitmap != null) && !shadowBitmap.isRecycled()) {
                    shadowBitmap.recycle();
                }
                return bitmap;
            } catch (OutOfMemoryError err) {
                return zoomBitmap;
            }
        } catch (Exception e) {
            return bitmap;
        }
    }
}
