package com.obtatec.quarivan.framework.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ShadowBitmapUtils {

	/**
     * Draws the drawable of a given image view with a red shadow around it.
     */
    public static Bitmap createShadowBitmap(View view, Canvas canvas, int shadowSize) {
        Bitmap originalBitmap = Bitmap.createBitmap(view.getWidth() + shadowSize, view.getHeight()
        		+ shadowSize, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(originalBitmap);
        drawViewContent(view, canvas, shadowSize);
        blurRenderer.drawShadow(originalBitmap, canvas, Color.RED);

        canvas.setBitmap(null);

        return originalBitmap;
    }

    /**
     * Draw the drawable of a given image view into a canvas, offset by half the shadow size.
     */
    private static void drawViewContent(View view, Canvas destCanvas, int shadowSize) {
        ImageView imageView = (ImageView) view;
        Drawable drawable = imageView.getDrawable();
        destCanvas.save();
        // Only translates. The drawable is drawn with whatever bounds it already has.
        destCanvas.translate(shadowSize / 2.0f, shadowSize / 2.0f);
        drawable.draw(destCanvas);
        destCanvas.restore();
    }
    /**
     * A single shared renderer, so these methods must not run on two threads at once.
     */
    private static final BlurRenderer blurRenderer = new BlurRenderer();
}
