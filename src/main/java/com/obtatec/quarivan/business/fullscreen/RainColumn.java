/*
 * Holds the raindrops and the three raindrop bitmaps for one rain strength. type picks the bitmaps
 * and how many drops belong to the front and middle passes, while dropCount sets the list size.
 * RainScene draws the list in three index slices: [0, firstCount), [firstCount, firstCount +
 * secondCount) and the rest. maxY is the screen height; RainScene resets any drop that falls past
 * it.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;

import com.obtatec.quarivan.R;

import java.util.ArrayList;
import java.util.List;

class RainColumn {
    private static final int GRID_DIVISOR = 5;
    private static final int DROP_COUNT_A = 85;
    private static final int SPAN_A = 21;
    private static final int DROP_COUNT_B = 75;
    private static final int SPAN_B = 18;
    private static final int DROP_COUNT_C = 65;
    private static final int SPAN_C = 15;
    private static final int DROP_COUNT_D = 55;
    private static final int SPAN_D = 12;
    final RainScene scene;
    private Bitmap bitmapB;
    private Bitmap bitmapC;
    private Bitmap bitmapA;
    List drops;
    private int secondCount;
    private int column;
    public int maxY;
    private int firstCount;
    private int dropCount;
    private final int type;

    public RainColumn(RainScene rainScene, int dropCount, int type) {
        this.scene = rainScene;
        this.column = 0;
        this.dropCount = 0;
        this.bitmapA = null;
        this.bitmapB = null;
        this.bitmapC = null;
        this.drops = new ArrayList();
        this.type = type;
        this.dropCount = dropCount;
        // Each grid row holds five drops, so 55 drops give 11 columns. A dropCount below 5 gives 0
        // here and makes populate divide by zero.
        this.column = this.dropCount / GRID_DIVISOR;
        if (type == 0) {
            this.bitmapA = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_b, 12.0f);
            this.bitmapB = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_c, 12.0f);
            this.bitmapC = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
            // With RainScene's 55 drops for type 0, this splits them into 12 front, 21 middle and
            // 22 back.
            this.firstCount = 12;
            this.secondCount = 21;
        } else if (type == 1) {
            this.bitmapA = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_b, 12.0f);
            this.bitmapB = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_d, 12.0f);
            this.bitmapC = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
            // RainScene pairs type 1 with 65 drops, giving 15, 25 and 25.
            this.firstCount = 15;
            this.secondCount = 25;
        } else if (type == 2) {
            this.bitmapA = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
            this.bitmapB = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_e, 12.0f);
            this.bitmapC = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_c, 12.0f);
            // Type 2 comes with 75 drops, giving 18, 28 and 29.
            this.firstCount = 18;
            this.secondCount = 28;
        } else {
            this.bitmapA = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
            this.bitmapB = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_e, 12.0f);
            this.bitmapC = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
            this.firstCount = 21;
            this.secondCount = 32;
        }
        this.maxY = FullScreenEffect.SCREEN_HEIGHT;
        populate();
    }

    /**
     * Repeats the constructor's bitmap choice for type without touching the counts; getBitmap
     * calls it before each lookup.
     */
    private void loadBitmaps(int type) {
        if (type == 0) {
            this.bitmapA = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_b, 12.0f);
            this.bitmapB = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_c, 12.0f);
            this.bitmapC = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
        } else if (type == 1) {
            this.bitmapA = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_b, 12.0f);
            this.bitmapB = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_d, 12.0f);
            this.bitmapC = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
        } else if (type == 2) {
            this.bitmapA = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
            this.bitmapB = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_e, 12.0f);
            this.bitmapC = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_c, 12.0f);
        } else {
            this.bitmapA = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
            this.bitmapB = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_e, 12.0f);
            this.bitmapC = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.r_a, 12.0f);
        }
    }

    private void populate() {
        int w = FullScreenEffect.SCREEN_WIDTH / this.column;
        int h = FullScreenEffect.SCREEN_HEIGHT / GRID_DIVISOR;
        int spread = (int) (w * 0.9d);
        // Adds exactly dropCount drops in index order. RainScene's passes slice the list by that
        // index, so firstCount + secondCount must stay within dropCount.
        for (int i = 0; i < this.dropCount; i++) {
            int row = i / this.column;
            int col = (i % this.column) + 1;
            this.drops.add(new Raindrop(this.scene, col * w, (-row) * h, spread));
        }
    }

    public Bitmap getBitmap(int layer) {
        loadBitmaps(this.type);
        // Layer 0 gives bitmapC, 1 gives bitmapA, 2 gives bitmapB and any other value gives null.
        // RainScene draws its front pass with 2, its middle pass with 1 and its back pass with 0.
        return layer == 0 ? this.bitmapC : layer == 1 ? this.bitmapA : layer == 2 ? this.bitmapB : null;
    }

    public int getFirstCount() {
        return this.firstCount;
    }

    public int getSecondCount() {
        return this.secondCount;
    }

}
