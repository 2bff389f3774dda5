/*
 * Contract each effect layer meets: back, front and overlay drawing passes plus an update step.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Paint;

interface Layer {
    void drawBack(Canvas canvas);

    void drawFront(Canvas canvas);

    void drawOverlay(Canvas canvas, Paint paint);

    void update();
}
