/*
 * Contract for a drawable scene element: it can be reset, drawn on its own, drawn with a caller's
 * paint, or drawn as an overlay.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Paint;

interface FullscreenDrawable {
    public void reset();

    public void draw(Canvas canvas);

    public void drawWith(Canvas canvas, Paint paint);

    public void drawOver(Canvas canvas);
}
