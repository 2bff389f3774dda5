/*
 * Holds a shrinking-sprite transform for SunnightEffect. Each update sets matrix to scale the
 * bitmap about its own centre at a random spot in the top half of the screen, lowering the scale
 * by 0.03 per step. When the scale reaches zero or below, the sprite respawns at full size
 * elsewhere.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Matrix;
import android.graphics.Point;

class RainMatrixHolder {
    private static final float MAX_SCALE = 1.0f;
    private static final float SCALE_STEP = 0.03f;
    final SunnightEffect owner;
    private float scale;
    Matrix matrix;
    private Point position;
    private Point center;

    RainMatrixHolder(SunnightEffect owner) {
        this.owner = owner;
        this.scale = 1.0f;
        this.matrix = new Matrix();
        this.position = new Point();
        this.center = new Point();
        // x is chosen anywhere across the width and y only within the top half of the height.
        this.position.x = owner.random.nextInt(FullscreenLayer.SCREEN_WIDTH);
        this.position.y = owner.random.nextInt(FullscreenLayer.SCREEN_HEIGHT / 2);
        // center is half the bitmap's size and keeps the shrinking sprite centred on the same
        // point.
        this.center.x = FullscreenLayer.bitmaps.loadBitmap(2130837995).getWidth() / 2;
        this.center.y = FullscreenLayer.bitmaps.loadBitmap(2130837995).getHeight() / 2;
    }

    void update() {
        // Starting from 1.0, scale after n steps is 1 − 0.03n. The 34th step leaves −0.02, so the
        // following update resets the sprite. On the reset frame matrix is not rebuilt and keeps
        // its previous value.
        if (this.scale > MAX_SCALE || this.scale <= 0.0f) {
            this.scale = MAX_SCALE;
            this.position.x = owner.random.nextInt(FullscreenLayer.SCREEN_WIDTH);
            this.position.y = owner.random.nextInt(FullscreenLayer.SCREEN_HEIGHT / 2);
        } else {
            // The offset center × (1 − scale) keeps the centre fixed. With center.x 40 and scale
            // 0.5, the half-size bitmap starts 20 px right of position.x and is still centred at
            // +40.
            this.matrix.setTranslate(((float) this.position.x) + (((float) this.center.x) * (MAX_SCALE - this.scale)), ((float) this.position.y) + (((float) this.center.y) * (MAX_SCALE - this.scale)));
            this.matrix.preScale(this.scale, this.scale);
            this.scale -= SCALE_STEP;
        }

    }
}
