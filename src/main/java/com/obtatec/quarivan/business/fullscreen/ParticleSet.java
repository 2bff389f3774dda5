/*
 * Creates and holds a grid of falling leaf particles for LeafAnimation. The type picks the three
 * leaf bitmaps and the cell size reported to callers. The particles are laid out once in the
 * constructor, and getBitmap reloads the bitmaps for the type and maps an index onto one of them.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;

import com.obtatec.quarivan.R;

import java.util.ArrayList;
import java.util.List;

class ParticleSet {
    List particles;
    final LeafAnimation host;
    int cellWidth;
    int cellHeight;
    private int rowSize;
    private int count;
    public int height;
    private final int type;
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    private Bitmap thirdBitmap;
    private static final int SPACING_A = 85;
    private static final int SPACING_B = 21;
    private static final int SPACING_C = 75;
    private static final int SPACING_D = 18;
    private static final int SPACING_E = 65;
    private static final int SPACING_F = 15;
    private static final int SPACING_G = 55;
    private static final int SPACING_H = 12;
    private static final int COLUMN_COUNT = 5;

    public ParticleSet(LeafAnimation host, int n, int type) {
        this.host = host;
        rowSize = 0;
        count = 0;
        firstBitmap = null;
        secondBitmap = null;
        thirdBitmap = null;
        // The list is raw and holds Particle objects, so callers must cast what they read from it.
        particles = new ArrayList();
        this.type = type;
        count = n;
        // The count is split into COLUMN_COUNT rows of count / 5 particles each. It must be at
        // least 5; a smaller count makes rowSize zero, and createParticles then throws
        // ArithmeticException. Any remainder past a multiple of 5 forms an extra row.
        rowSize = count / COLUMN_COUNT;

        // Types 0, 1 and 2 each have their own bitmaps and cell size. Any other value falls to the
        // last branch, with 21 by 32 cells.
        if (type == 0) {
            firstBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_1, 12.0f);
            secondBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_2, 12.0f);
            thirdBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
            cellWidth = 12;
            cellHeight = 21;
        } else if (type == 1) {
            firstBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_1, 12.0f);
            secondBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_4, 12.0f);
            thirdBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
            cellWidth = 15;
            cellHeight = 25;
        } else if (type == 2) {
            firstBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
            secondBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_6, 12.0f);
            thirdBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_2, 12.0f);
            cellWidth = 18;
            cellHeight = 28;
        } else {
            firstBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
            secondBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_6, 12.0f);
            thirdBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
            cellWidth = 21;
            cellHeight = 32;
        }

        height = FullscreenLayer.SCREEN_HEIGHT;
        createParticles();
    }

    private void loadBitmaps(int type) {
        if (type == 0) {
            firstBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_1, 12.0f);
            secondBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_2, 12.0f);
            thirdBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
        } else if (type == 1) {
            firstBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_1, 12.0f);
            secondBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_4, 12.0f);
            thirdBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
        } else if (type == 2) {
            firstBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
            secondBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_6, 12.0f);
            thirdBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_2, 12.0f);
        } else {
            firstBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
            secondBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_6, 12.0f);
            thirdBitmap = FullscreenLayer.bitmaps.getScaledBitmap(R.drawable.autumn_leaf_3, 12.0f);
        }
    }

    // Lays the particles out in rows of rowSize, each row starting further above the screen
    private void createParticles() {
        // With count 20 on a 1080 by 1920 screen: rowSize 4, wdt 270, hgt 384, spread 243.
        // Particle 5 then goes in row 1, column 2, at x 540 and y -384.
        int wdt = FullscreenLayer.SCREEN_WIDTH / rowSize;
        int hgt = FullscreenLayer.SCREEN_HEIGHT / COLUMN_COUNT;
        int spread = (int) (wdt * 0.9D);
        for (int n = 0; n < count; ++n) {
            int rowIdx = n / rowSize;
            // Column numbers start at 1, so the first particle sits at wdt rather than 0, and the
            // last column lands at rowSize * wdt, the full screen width.
            int colIdx = n % rowSize + 1;
            int offsetX = colIdx * wdt;
            int offsetY = -rowIdx * hgt;
            particles.add(new Particle(host, offsetX, offsetY, spread));
        }
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public Bitmap getBitmap(int index) {
        // The bitmaps for the type are fetched again from the cache on every call, before the
        // index is mapped.
        loadBitmaps(type);
        // Index 0 maps to the third bitmap, 1 to the first and 2 to the second; any other index
        // returns null.
        if (index == 0) {
            return thirdBitmap;
        } else if (index == 1) {
            return firstBitmap;
        } else if (n == 2) {
            return secondBitmap;
        } else {
            return null;
        }
    }

    public int getCellHeight() {
        return cellHeight;
    }
}
