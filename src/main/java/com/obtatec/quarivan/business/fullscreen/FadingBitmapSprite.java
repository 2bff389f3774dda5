/*
 * A star sprite that takes one of six star bitmaps from the shared bitmap cache at random, places
 * it at a random x on the top row and fades it out. Each `fadeStep` lowers alpha by 15 and returns
 * the paint to draw with. `reset` picks a new star, restores full alpha and chooses a new
 * position, so the owner decides when a faded star is reused.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.obtatec.quarivan.R;

class FadingBitmapSprite {
    private static final int ALPHA_STEP = 15;//体现为每次循环 Alpha的递减大小
    final SceneAnimation owner;
    private int[] offset;
    private Paint paint;
    int alpha;
    private Bitmap bitmapOne;
    private Bitmap bitmapTwo;
    private Bitmap bitmapThree;
    private Bitmap bitmapFour;
    private Bitmap bitmapFive;
    private Bitmap bitmapSix;

    private int type;
    /**
     * The smaller of the first two star bitmaps' widths and heights, used to centre every star
     * whatever its type.
     */
    private int width;
    private int height;


    public FadingBitmapSprite(SceneAnimation owner) {
        this.owner = owner;
        type = 0;
        alpha = 255;
        bitmapOne = null;
        bitmapTwo = null;
        bitmapThree = null;
        bitmapFour = null;
        bitmapFive = null;
        bitmapSix = null;
        paint = new Paint();
        offset = new int[2];
        loadBitmaps();
        width = bitmapOne.getWidth();
        if (width > bitmapTwo.getWidth()) {
            width = bitmapTwo.getWidth();
        }
        height = bitmapOne.getHeight();
        if (height > bitmapTwo.getHeight()) {
            height = bitmapTwo.getHeight();
        }
        reset();
    }

    private void loadBitmaps() {
        bitmapOne = (FullscreenLayer.bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_star_one);
        bitmapTwo = (FullscreenLayer.bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_star_two);
        bitmapThree = (FullscreenLayer.bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_star_three);
        bitmapFour = (FullscreenLayer.bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_star_four);
        bitmapFive = (FullscreenLayer.bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_star_five);
        bitmapSix = (FullscreenLayer.bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_star_six);
    }

    /**
     * Centres the star on a random x, so the offset can be negative by up to half the width. For
     * example, a random 0 with width 40 gives −20.
     */
    public void reset() {
        type = owner.random.nextInt(6);
        alpha = 255;
        offset[0] = (owner.random
                .nextInt(FullscreenLayer.SCREEN_WIDTH))
                - (width / 2);
        offset[1] = 0;
    }

    /**
     * Starting from 255, alpha reaches 0 after 17 calls. Nothing here stops it from going below
     * that, so the caller has to reset in time.
     */
    public Paint fadeStep() {
        alpha -= ALPHA_STEP;
        paint.setAlpha(alpha);
        return paint;
    }

    public Bitmap currentBitmap() {
        // Goes back to the cache on every call rather than using only the bitmaps loaded in the
        // constructor.
        loadBitmaps();
        Bitmap b;
        switch (type) {
        case 0:
            b = bitmapOne;
            break;
        case 1:
            b = bitmapTwo;
            break;
        case 2:
            b = bitmapThree;
            break;
        case 3:
            b = bitmapFour;
            break;
        case 4:
            b = bitmapFive;
            break;
        // Type 5 falls through to the sixth bitmap; `reset` only ever picks 0–5.
        default:
            b = bitmapSix;
            break;
        }
        return b;
    }

    // top left of this sprite
    public int[] getOffset() {
        // Returns the live array, so a caller that writes to it moves the sprite.
        return offset;
    }
}
