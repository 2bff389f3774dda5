/*
 * Models one sprite that drifts down the screen, and is stepped and queried once per frame by
 * StarFieldLayer. Each call to step advances a frame counter, moves the sprite by a distance that
 * grows with that counter, and every tenth frame rolls a random change. A twinkling sprite can
 * stop in a rising phase, during which the caller draws twinkle frames indexed by the public
 * timer. Once the sprite passes the bottom of the screen it respawns at a new random spot.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;

class FloatingSprite {
    private int startX;
    private int startY;
    private int prevX;
    private int prevY;
    private int x;
    private int y;
    private int swayOffset;
    private int frame;
    private int speedX;
    private float sway;
    private int slot;
    private boolean twinkles;
    private int imageIndex;
    public int height;
    private int phase;
    public int timer;
    private static final int STEP_RATE = 2;
    private static final int FRAME_INTERVAL = 10;
    private static final int STATE_NONE = 0;
    private static final int STATE_IDLE = 1;
    private static final int STATE_RISING = 2;
    private static final int STATE_FALLING = 3;

    public FloatingSprite(int slot) {
        startX = 0;
        startY = 0;
        prevX = 0;
        prevY = 0;
        x = 0;
        y = 0;
        swayOffset = 0;
        frame = 0;
        speedX = 0;
        sway = 0.0F;
        twinkles = false;
        phase = STATE_IDLE;
        timer = 0;
        // Slot 0 spawns in the left half and slot 1 in the right: startX = (slot + rand) *
        // halfWidth, so slot 1 with rand 0.5 on a 1080-wide screen gives 810. startY falls between
        // 30% and 80% of the screen height.
        int halfWidth = FullscreenLayer.SCREEN_WIDTH / 2;
        double rand = Math.random();
        this.slot = slot;
        startX = (int) ((slot + rand) * halfWidth);
        startY = (int) (rand * FullscreenLayer.SCREEN_HEIGHT * 0.5D + FullscreenLayer.SCREEN_HEIGHT * 0.3D);
        x = startX;
        y = startY;
        sway = (float) (Math.random() * 2.0D);
        // A value in [0, 10) taken modulo 4 gives an index from 0 to 3. Only index 0 twinkles.
        imageIndex = (int) (Math.random() * 10.0D % 4.0D);
        if (imageIndex == 0) {
            twinkles = true;
        } else {
            twinkles = false;
        }
        height = FullscreenLayer.bitmaps.loadBitmap(StarFieldLayer.spriteIds[imageIndex]).getHeight();
    }

    private void reset() {
        frame = 0;
        int halfWidth = FullscreenLayer.SCREEN_WIDTH / 2;
        double rand = Math.random();
        startX = (int) ((slot + rand) * halfWidth);
        startY = (int) (rand * FullscreenLayer.SCREEN_HEIGHT * 0.5D + FullscreenLayer.SCREEN_HEIGHT * 0.3D);
        x = startX;
        y = startY;
        sway = (float) (Math.random() * 2.0D);
        // Here the modulo is 3, so a respawned sprite picks an index from 0 to 2.
        imageIndex = (int) (Math.random() * 10.0D % 3.0D);
        if (imageIndex == 0) {
            twinkles = true;
        } else {
            twinkles = false;
        }
        height = FullscreenLayer.bitmaps.loadBitmap(StarFieldLayer.spriteIds[imageIndex]).getHeight();
        timer = 0;
        phase = STATE_IDLE;
    }

    public int[] step() {
        ++frame;
        if (y < FullscreenLayer.SCREEN_HEIGHT) {
            // Random changes are rolled only on every tenth frame and only while the sprite is
            // still on screen.
            if (frame % FRAME_INTERVAL == 0) {
                float rand = (float) Math.random();
                if (twinkles) {
                    if (phase == STATE_IDLE) {
                        // An idle twinkler enters the rising phase with a 60% chance. Resetting
                        // the timer makes the caller's twinkle frames start at 0.
                        if (rand < 0.6D) {
                            phase = STATE_RISING;
                            timer = 0;
                        }
                    } else if (phase == STATE_RISING) {
                        phase = STATE_FALLING;
                        prevX = x;
                        prevY = y;
                        // Leaving the rising phase drops the sprite by one bitmap height at once
                        // and returns early, skipping the normal move below.
                        y += height;
                        x += speedX;
                        timer = 0;
                        sway = 2.0F;
                        return (new int[] {prevX, prevY, x, y});
                    }
                } else if (rand < 0.3D) {
                    sway = (float) (Math.random() * 2.0D);
                }
            }
        } else {
            reset();
        }
        // The sprite holds still while rising. Otherwise y grows by (int)((frame - 0.5) * sway),
        // so the step lengthens every frame: at frame 4 with sway 1.5, y grows by (int) 5.25 = 5.
        if (phase != STATE_RISING) {
            prevX = x;
            prevY = y;
            swayOffset = (int) ((frame - 0.5D) * sway);
            y += swayOffset;
            x += speedX;
        }
        return (new int[] {prevX, prevY, x, y});
    }

    /**
     * This is true only for a twinkling sprite in the rising phase; StarFieldLayer then draws a
     * twinkle frame in place of the sprite bitmap.
     */
    public boolean isAtTarget() {
        if (twinkles && phase == STATE_RISING) {
            return true;
        } else {
            return false;
        }
    }

    public Bitmap getBitmap() {
        return FullscreenLayer.bitmaps.loadBitmap(StarFieldLayer.spriteIds[imageIndex]);
    }

    public int getTimer() {
        return timer;
    }

    /**
     * Returns the position before and after the last step as {prevX, prevY, x, y}.
     */
    public int[] getBounds() {
        return (new int[] {prevX, prevY, x, y});
    }
}
