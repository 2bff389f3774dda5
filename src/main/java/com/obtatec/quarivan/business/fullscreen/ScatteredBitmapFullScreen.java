/*
 * Draws a fixed field of star bitmaps plus LAYER_ONE FallingParticle objects. The stars sit in a
 * grid of 4 columns by LAYER_THREE rows, each jittered inside its cell in the top 90% of the
 * screen. update sets the paint alpha and advances the particles, and splashing particles advance
 * only on every third call. draw paints the stars, then each particle either as its own image or,
 * while splashing, as the current flash frame.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.obtatec.quarivan.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 点、星星一样的 bitmap 全屏效果
 */

public class ScatteredBitmapFullScreen implements FullScreenEffect {

    /**
     * Shared with FallingParticle, which uses indices 0 to 3. The grid stars use indices LAYER_ONE
     * (2) through 6.
     */
    static int[] STAR_RES_IDS = new int[] { R.drawable.weather_forecast_light1, R.drawable.weather_forecast_star1,
            R.drawable.weather_forecast_star2, R.drawable.weather_forecast_star3, R.drawable.weather_forecast_star4,
            R.drawable.weather_forecast_star5, R.drawable.weather_forecast_star6 };
    /**
     * Ten flash frames, indexed by FallingParticle.getFrame while the particle is splashing.
     */
    private static int[] FLASH_RES_IDS = new int[] { R.drawable.weather_forecast_light1, R.drawable.weather_forecast_light2,
            R.drawable.weather_forecast_light3, R.drawable.weather_forecast_light4, R.drawable.weather_forecast_light5,
            R.drawable.weather_forecast_light6, R.drawable.weather_forecast_light7, R.drawable.weather_forecast_light8,
            R.drawable.weather_forecast_light9, R.drawable.weather_forecast_light10 };
    private Paint mPaint;

    private List mParticles;
    /**
     * LAYER_ONE is both the particle count and the lowest star image index; LAYER_THREE is the
     * number of stars per column.
     */
    private static final int LAYER_ONE = 2;
    private static final int LAYER_TWO = 4;
    private static final int LAYER_THREE = 6;
    private int mFrameCounter = 0;
    private int[][] mPositions;
    private int[] mStarIndex;

    public ScatteredBitmapFullScreen(Context context) {
        mParticles = new ArrayList();
        initStars();
    }

    private void initStars() {
        Random r = new Random();
        for (int k = 0; k < LAYER_ONE; k++) {
            mParticles.add(new FallingParticle(k));
        }
        // 4 * 6 = 24 stars. For example, with width 1080, column i = 2 and random 0.5: x = 540 +
        // 270 * 0.5 = 675. With height 2000 (deltaHeight 1800) and row j = 3: y = 900 + 300 *
        // random.
        mPositions = new int[4 * LAYER_THREE][2];
        mStarIndex = new int[4 * LAYER_THREE];
        float deltaHeight = SCREEN_HEIGHT * 0.9f;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < LAYER_THREE; j++) {
                mPositions[i * LAYER_THREE + j][0] = (int) (SCREEN_WIDTH * i / 4.0f + SCREEN_WIDTH / 4.0f * Math.random());
                mPositions[i * LAYER_THREE + j][1] = (int) (j * deltaHeight / LAYER_THREE + deltaHeight / LAYER_THREE * Math.random());
                // nextInt(7 - 2) + 2 gives an index from 2 to 6.
                mStarIndex[i * LAYER_THREE + j] = r.nextInt(STAR_RES_IDS.length-LAYER_ONE) + LAYER_ONE;
            }
        }
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        // Drawing is invisible until the first update sets the alpha.
        mPaint.setAlpha(0);
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < LAYER_THREE; j++) {
                Bitmap b = IMAGE_LOADER.getBitmap(STAR_RES_IDS[mStarIndex[i * LAYER_THREE + j]]);
                canvas.drawBitmap(b, mPositions[i * LAYER_THREE + j][0], mPositions[i * LAYER_THREE + j][1], mPaint);
            }
        }
        for (Iterator it = mParticles.iterator(); it.hasNext();) {
            FallingParticle p = (FallingParticle) it.next();
            int[] bound = p.getBounds();
            if (p.isSplashing()) {
                // bound[2] and bound[3] are the particle's current top-left corner.
                canvas.drawBitmap(IMAGE_LOADER.getBitmap(FLASH_RES_IDS[p.getFrame()]), bound[2], bound[3], mPaint);
            } else {
                canvas.drawBitmap(p.getBitmap(), bound[2], bound[3], mPaint);
            }
        }
    }

    @Override
    public void onPointsChanged(int[] newBounds) {
    }

    @Override
    public void recycle() {
        // After this, draw and update would fail on the null list, so neither may be called.
        if (mParticles != null) {
            mParticles.clear();
            mParticles = null;
        }
    }

    @Override
    public void update(int alpha) {
        mPaint.setAlpha(alpha);
        // The counter cycles 1, 2, 0, and splashing particles advance only on 0. Each such advance
        // also raises mFrame, so the 10 advances a particle spends in STATE_FALLING show frames 0
        // to 9. The 10th advance sets mFrame to 10 and then resets it to 0 on leaving that state,
        // within the same call.
        mFrameCounter ++;
        mFrameCounter %= 3;
        for (Iterator it = mParticles.iterator(); it.hasNext();) {
            FallingParticle p = (FallingParticle) it.next();
            if (p.isSplashing()) {
                if (mFrameCounter == 0) {
                    p.mFrame ++;
                    p.advance();
                }
            } else {
                p.mFrame ++;
                p.advance();
            }
        }
    }
}
