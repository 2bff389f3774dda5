/*
 * Draws the sunny scene's sun with a rotating flare on top and fades both in. Each update call
 * takes the scene alpha, advances the flare angle and raises the shared paint's alpha. Draw then
 * paints the sun at the stored position and the flare rotated about a pivot that is scaled from
 * the design size to the loaded bitmap.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.obtatec.quarivan.R;
import com.obtatec.framework.log.Logger;

public class SunnyRenderer implements FullscreenLayer {
    private int[] position;
    private Paint paint;
    private Matrix matrix;
    private Paint sunPaint;
    private Paint glowPaint;
    private int pivotX;
    private int pivotY;
    private int rotation;
    private int alpha;
    private int glowAlpha;
    private static final String TAG = "Weather_SunnyFullScreen";
    private static final int DESIGN_WIDTH = 1080;
    private static final int DESIGN_HEIGHT = 1080;
    private static final int SUN_WIDTH_DESIGN = 250;
    private static final int SUN_HEIGHT_DESIGN = 242;
    private static final int HALF_PHASE = 2;
    private static final int FADE_STEP = 17;
    @SuppressWarnings("unused")
    private static final int UNUSED_ONE = 1;
    private static final int FADE_END = 240;
    @SuppressWarnings("unused")
    private static final int ALPHA_DELAY = 30;
    private static final int HALO_ALPHA = 105;
    private static final int HALO_ALPHA_STEP = 5;

    public SunnyRenderer(Context context) {
        position = new int[] {0, 0};
        rotation = 0;
        alpha = 0;
        sunPaint = new Paint();
        sunPaint.setAntiAlias(true);
        sunPaint.setAlpha(0);
        glowAlpha = 255;
        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setAlpha(glowAlpha);
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAlpha(HALO_ALPHA);
        // Rotation pivot scaled from the 1080x1080 design size
        pivotX = bitmaps.loadBitmap(R.drawable.sunny_sun_motex).getWidth() * SUN_WIDTH_DESIGN / DESIGN_WIDTH;
        pivotY = bitmaps.loadBitmap(R.drawable.sunny_sun_motex).getHeight() * SUN_HEIGHT_DESIGN / DESIGN_HEIGHT;
    }

    @Override
    public void release() {
        // After this call, update and draw dereference the nulled paint, so neither may be called
        // again.
        paint = null;
    }

    @Override
    public void update(int alphaValue) {
        alpha = alphaValue;
        sunPaint.setAlpha(alpha);
        // Wrapping to 0 only when the angle is an exact multiple of 360 keeps it small; draw also
        // applies % 360.
        if (rotation % 360 == 0) {
            rotation = 0;
        }
        rotation += 2;
        // At full alpha, each frame inside the (210, 240] angle window lowers glowAlpha by 17.
        // Stepping by 3 from 213 to 240 gives 10 frames, so one pass takes glowAlpha from 255 to
        // 85.
        if (alpha == 255) {
            if (rotation > 210 && rotation <= FADE_END) {
                glowAlpha -= 17;
            } else if (rotation <= 210) {
                glowAlpha = 255;
            }
            glowPaint.setAlpha(glowAlpha);
        }

        // At full alpha the angle gains 3 per frame instead of 2, and it wraps here when it lands
        // exactly on 360.
        if (255 == alphaValue) {
            rotation++;
            if (360 == rotation) {
                rotation = 0;
            }
        }

        // Starting from 105, 30 steps of 5 bring the paint to 255. It then stops, so the sun and
        // flare fade in over about 30 frames.
        if (paint.getAlpha() < 255) {
            paint.setAlpha(paint.getAlpha() + 5);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap sunBitmap = bitmaps.loadBitmap(R.drawable.sunny_sun_motex);
        sunPaint.setAlpha(alpha * paint.getAlpha() / 255);
        canvas.drawBitmap(sunBitmap, position[0], position[1], sunPaint);
        // The matrix is rebuilt on every frame: it translates to the position and then rotates
        // about the scaled pivot.
        matrix.reset();
        matrix.postTranslate(position[0], position[1]);
        matrix.postRotate(rotation % 360, pivotX, pivotY);
        Bitmap flareBitmap = bitmaps.loadBitmap(R.drawable.sunny_sun_flare);
        canvas.drawBitmap(flareBitmap, matrix, sunPaint);
    }

    @Override
    public void logPosition(int[] position) {
        Logger.verbose(TAG, "pos x = " + position[0] + ", pos y = " + position[1]);
    }
}
