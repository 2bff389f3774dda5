/*
 * Draws the sunny scene's star layer: a fixed field of 24 stars scattered one per grid cell, plus
 * two floating sprites. Update sets the alpha shared by everything in the layer, and for each
 * sprite bumps the twinkle timer and steps it. Draw paints the stars, then each sprite either at
 * its own bitmap or, while it is in its rising phase, at the twinkle frame chosen by its timer.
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

public class StarFieldLayer implements FullscreenLayer {
    private Paint paint;
    private List sprites;
    private int[] spriteIndex;
    private int[][] positions;
    private static final int GRID_ROWS = 4;
    private static final int GRID_COLS = 6;
    private static final int MIN_SPRITE_INDEX = 2;
    /**
     * FloatingSprite indexes this array too: entries 0 to 3 are its sprite images, and the star
     * grid uses only entries 2 to 6.
     */
    static int[] spriteIds = {
            R.drawable.sunny_twinkle_1, R.drawable.sunny_shinestar_0,
            R.drawable.sunny_shinestar_1, R.drawable.sunny_shinestar_2,
            R.drawable.sunny_shinestar_3, R.drawable.sunny_shinestar_4,
            R.drawable.sunny_shinestar_5
    };
    /**
     * Holds 10 frames, read by the sprite timer. The timer runs 0 to 9 while a sprite is rising,
     * because step resets it on entering that phase and ends the phase on the tenth update after.
     */
    private static int[] twinkleIds = {
            R.drawable.sunny_twinkle_1, R.drawable.sunny_twinkle_2, R.drawable.sunny_twinkle_3, R.drawable.sunny_twinkle_4,
            R.drawable.sunny_twinkle_5, R.drawable.sunny_twinkle_6, R.drawable.sunny_twinkle_7, R.drawable.sunny_twinkle_8,
            R.drawable.sunny_twinkle_9, R.drawable.sunny_twinkle_10
    };

    public StarFieldLayer(Context context) {
        sprites = new ArrayList();
        init();
    }

    private void init() {
        Random random = new Random();
        // Slots 0 and 1 give one sprite in each half of the screen.
        for (int n = 0; n < 2; ++n) {
            sprites.add(new FloatingSprite(n));
        }
        positions = new int[24][2];
        spriteIndex = new int[24];

        // One random star per grid cell over the top 90% of the screen
        float gridHeight = SCREEN_HEIGHT * 0.9f;
        for (int row = 0; row < GRID_ROWS; ++row) {
            for (int col = 0; col < GRID_COLS; ++col) {
                // row picks one of four horizontal bands, each SCREEN_WIDTH / 4 wide, and col
                // picks one of six vertical bands over the top 90% of the height. Each star is
                // placed at a random offset inside its band pair.
                positions[row * GRID_COLS + col][0] = (int) (Math.random() * (SCREEN_WIDTH / (float) GRID_ROWS) + SCREEN_WIDTH
                        * row / (float) GRID_ROWS);
                positions[row * GRID_COLS + col][1] = (int) (Math.random() * (gridHeight / GRID_COLS) + col * gridHeight
                        / GRID_COLS);
                // nextInt(5) + 2 gives an index from 2 to 6.
                spriteIndex[row * GRID_COLS + col] = random.nextInt(spriteIds.length - MIN_SPRITE_INDEX) + MIN_SPRITE_INDEX;
            }
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // The paint starts fully transparent, so nothing shows until the first update sets its
        // alpha.
        paint.setAlpha(0);
    }

    @Override
    public void release() {
        if (sprites != null) {
            sprites.clear();
            sprites = null;
        }
    }

    @Override
    public void update(int alpha) {
        paint.setAlpha(alpha);
        Iterator sprite = sprites.iterator();
        while (sprite.hasNext()) {
            FloatingSprite sprt = (FloatingSprite) sprite.next();
            // The timer is incremented before step, so a sprite that has just entered the rising
            // phase draws with timer 0 on that frame and with 1 to 9 on the frames after it.
            sprt.timer++;
            sprt.step();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int row = 0; row < GRID_ROWS; ++row) {
            for (int col = 0; col < GRID_COLS; ++col) {
                canvas.drawBitmap(bitmaps.loadBitmap(spriteIds[spriteIndex[row * GRID_COLS + col]]),
                        positions[row * GRID_COLS + col][0], positions[row * GRID_COLS + col][1], paint);
            }
        }
        Iterator listIter = sprites.iterator();
        while (listIter.hasNext()) {
            FloatingSprite sprite = (FloatingSprite) listIter.next();
            int[] bounds = sprite.getBounds();
            // The sprite is drawn at the end position of its last step, bounds[2] and bounds[3].
            if (sprite.isAtTarget()) {
                Bitmap bitmap = bitmaps.loadBitmap(twinkleIds[sprite.getTimer()]);
                canvas.drawBitmap(bitmap, bounds[2], bounds[3], paint);
            } else {
                canvas.drawBitmap(sprite.getBitmap(), bounds[2], bounds[3], paint);
            }
        }
    }

    @Override
    public void logPosition(int[] position) {
    }
}
