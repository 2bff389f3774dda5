/*
 * Builds the cloud puffs and the two cloud bitmaps that FallingCloudLayer animates. The
 * constructor sets the column counts from cloudRows, loads the bitmaps and reads the screen size
 * into maxY and span. It then fills the list with a staggered grid of Particle objects.
 * FallingCloudLayer walks that list by index on every draw, moving and resetting puffs, and asks
 * getBitmap for each band's image.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;

import com.obtatec.quarivan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds FallingCloudLayer's puffs and its two bitmaps. The list holds 6*frontCount front puffs first,
 * then BACK_ROWS*backCount back puffs; FallingCloudLayer indexes by that order.
 */
class CloudSprites {
    public static final int SIZE_5 = 5;
    public static final int SIZE_6 = 6;
    public static final int BACK_ROWS = 10;
    public static final int SIZE_8 = 8;
    public static final int SIZE_7 = 7;
    public static final int SIZE_6_ALT = 6;
    final RainnyLineFullScreen owner;
    private final int type;
    private int backCount;
    private Bitmap bitmapB;
    private Bitmap bitmapA;
    List particles;
    private int span;
    int maxY;
    private int frontCount;

    public CloudSprites(RainnyLineFullScreen rainnyLineFullScreen, int cloudRows) {
        this.owner = rainnyLineFullScreen;
        this.frontCount = 0;
        this.backCount = 0;
        this.bitmapA = null;
        this.bitmapB = null;
        this.particles = new ArrayList();
        this.type = cloudRows;
        this.frontCount = cloudRows;
        // The back band has one more column than the front. For example, 5 front columns give 6
        // back columns, so the list holds 6*5 + 10*6 = 90 puffs.
        this.backCount = this.frontCount + 1;
        loadBitmaps(cloudRows);
        this.maxY = (int) (FullScreenEffect.SCREEN_HEIGHT * 1.0f);
        this.span = (int) (FullScreenEffect.SCREEN_WIDTH * 1.0f);
        populate();
    }

    private void loadBitmaps(int cloudRows) {
        // Every branch loads c_a into bitmapA and c_b into bitmapB, so cloudRows does not change
        // which images are used.
        switch (cloudRows) {
            case SIZE_5 :
                this.bitmapA = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_a);
                this.bitmapB = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_b);
                return;
            case SIZE_6 :
                this.bitmapA = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_a);
                this.bitmapB = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_b);
                return;
            case SIZE_7 :
                this.bitmapA = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_a);
                this.bitmapB = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_b);
                return;
            case SIZE_8 :
                this.bitmapA = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_a);
                this.bitmapB = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_b);
                return;
            default :
                this.bitmapA = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_a);
                this.bitmapB = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.c_b);
                return;
        }
    }

    private void populate() {
        // Front rows sit maxY/5 apart and start one row above the screen: with maxY 1920 the six
        // rows start near y -384, 0, 384, 768, 1152 and 1536. Each puff's x is w*j plus a random
        // offset below 0.8*w; with span 1080 and 5 columns, w is 216 and the offset is under 172.
        // A cloudRows of 0 makes this division throw ArithmeticException.
        int row = this.maxY / SIZE_5;
        int w = this.span / this.frontCount;
        int spread = (int) (w * 0.8d);
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < this.frontCount; j++) {
                this.particles.add(new Particle(this.owner, w * j, (i - 1) * row, spread, 1));
            }
        }
        // Back rows are packed closer, maxY/9 apart, from one row above the top down to 8*maxY/9,
        // and they use the extra column.
        row = this.maxY / 9;
        w = this.span / this.backCount;
        spread = (int) (w * 0.8d);
        for (int i = 0; i < BACK_ROWS; i++) {
            for (int j = 0; j < this.backCount; j++) {
                this.particles.add(new Particle(this.owner, w * j, (i - 1) * row, spread, 0));
            }
        }
    }

    public Bitmap getBitmap(int layer) {
        // Runs loadBitmaps again on every call, so the result is whatever IMAGE_LOADER returns
        // now; layer 0 gives bitmapA and any other value gives bitmapB.
        loadBitmaps(this.type);
        return layer == 0 ? this.bitmapA : this.bitmapB;
    }

    public int getFrontCount() {
        return this.frontCount;
    }

    public int getBackCount() {
        return this.backCount;
    }

}
