/*
 * Models one moving bitmap for ScatteredBitmapFullScreen, which creates it, calls advance each
 * frame and draws it at the current point from getBounds. Each particle starts in the horizontal
 * half chosen by position, somewhere between 30% and 80% of the screen height, and moves down
 * faster the longer it lives. Every MAX_TIME ticks it makes a random choice: a particle with image
 * index 0 may stop and show a flash, while the others may pick a new acceleration. Once it passes
 * the bottom of the screen it is reset to a new start point.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;

/**
 * 全屏点
 */

class FallingParticle {
    
    /**
     * Upper bound of the random acceleration; each tick moves the particle down by (time - 0.5) *
     * acceleration, truncated to an int.
     */
    private static final float MAX_ACCELERATION = 0.1f;
    
    private static final int STATE_RISING = 1;
    private static final int STATE_FALLING = 2;
    private static final int STATE_SPLASH = 3;  
    private static final int STATE_IDLE = 0;
    /**
     * Random decisions happen only on ticks where time is a multiple of this value, that is, every
     * 10th advance call.
     */
    private static final int MAX_TIME = 10;
        
    private int mX = 0;
    private int mY = 0;
    private int mPrevX = 0;
    private int mPrevY = 0;
    private int mCurX = 0;
    private int mCurY = 0;
    private int step = 0;
    private int time = 0;
    /**
     * Only ever 0 in this file, so mCurX keeps its start value.
     */
    private int mVelX = 0;
    private float acceleration = 0;

    private boolean mSplashes = false;
    private int mState = STATE_RISING;
    private int position;
    private int mImageIndex;
    /**
     * Height of the current image; leaving STATE_FALLING jumps the particle down by this much.
     */
    public int mHeight;
    
    /**
     * Index into the flash frames while splashing. ScatteredBitmapFullScreen increments it before
     * each advance, and it is reset to 0 on each state change.
     */
    public int mFrame = 0;
    
    public FallingParticle(int position) {
        int mScreenWidth = FullScreenEffect.SCREEN_WIDTH;
        int mScreenHeight = FullScreenEffect.SCREEN_HEIGHT;
        int mParticleWidth = mScreenWidth / 2;
        double random = Math.random();
        this.position = position;
        // The same random value places both x and y. For example, on a 1080 x 1920 screen with
        // position 1 and random 0.25: mX = 540 * 1.25 = 675 and mY = 1920 * 0.125 + 576 = 816.
        mX = (int) (mParticleWidth * (this.position + random));
        mY = (int) (mScreenHeight * random * 0.5 + mScreenHeight * 0.3);
        mCurX = mX;
        mCurY = mY;
        acceleration = (float) (MAX_ACCELERATION * Math.random());
        // Math.random() * 10 lies in [0, 10), so % 4 gives 0 to 3, with 0 and 1 slightly more
        // likely. Index 0 selects the first image and makes the particle a splashing one. The
        // reset method uses % 3 instead, giving 0 to 2.
        mImageIndex = (int) (Math.random() * 10 % 4);
        if (mImageIndex == 0) {
            mSplashes = true;
        } else {
            mSplashes = false;
        }
        mHeight = FullScreenEffect.IMAGE_LOADER.getBitmap(ScatteredBitmapFullScreen.STAR_RES_IDS[mImageIndex]).getHeight();
    }
    
    private void reset() {
        time = 0;
        int mScreenWidth = FullScreenEffect.SCREEN_WIDTH;
        int mScreenHeight = FullScreenEffect.SCREEN_HEIGHT;
        int mParticleWidth = mScreenWidth / 2;
        double random = Math.random();
        mX = (int) (mParticleWidth * (position + random));
        mY = (int) (mScreenHeight * random * 0.5 + mScreenHeight * 0.3);
        mCurX = mX;
        mCurY = mY;
        acceleration = (float) (MAX_ACCELERATION * Math.random());
        mImageIndex = (int) (Math.random() * 10 % 3);
        if (mImageIndex == 0) {
            mSplashes = true;
        } else {
            mSplashes = false;
        }
        mHeight = FullScreenEffect.IMAGE_LOADER.getBitmap(ScatteredBitmapFullScreen.STAR_RES_IDS[mImageIndex]).getHeight();
        mFrame = 0;
        mState = STATE_RISING;
    }
    
    /**
     * Returns [prevX, prevY, curX, curY]; draw uses only the last two as the bitmap's top-left
     * corner.
     */
    public int[] getBounds() {
        return new int[]{mPrevX, mPrevY, mCurX, mCurY};
    }
    
    /**
     * In STATE_RISING and STATE_SPLASH the particle moves every call. In STATE_FALLING it holds
     * still and only the frame changes. The move out of STATE_FALLING jumps by mHeight and returns
     * early. A splashing particle goes from RISING to FALLING with a 60% chance on each 10th tick,
     * and from FALLING to SPLASH on the next 10th tick. It stays in SPLASH until reset.
     */
    public int[] advance() {
        time ++;
        if (mCurY < FullScreenEffect.SCREEN_HEIGHT) {
            if (time % MAX_TIME == 0) {
                float rate = (float) Math.random();
                if (mSplashes) {
                    if (mState == STATE_RISING) {
                        if (rate < 0.6) {
                            mState = STATE_FALLING;
                            mFrame = 0;
                        }
                    } else if (mState == STATE_FALLING) {
                        mState = STATE_SPLASH;
                        mPrevX = mCurX;
                        mPrevY = mCurY;
                        mCurY += mHeight;
                        mCurX += mVelX;
                        mFrame = 0;
                        acceleration = MAX_ACCELERATION;
                        return new int[]{mPrevX, mPrevY, mCurX, mCurY};
                    }
                } else {
                    if (rate < 0.3) {
                        acceleration = (float) (MAX_ACCELERATION * Math.random());
                    }
                }
            }
        } else {
            // After reset, time is 0, so this call's step is (int)(-0.5 * acceleration), which
            // truncates to 0.
            reset();
        }
        if (mState != STATE_FALLING) {
            mPrevX = mCurX;
            mPrevY = mCurY;
            // The step grows with time since the last reset. For example, with acceleration 0.05:
            // time 20 gives (int)0.975 = 0, while time 40 gives (int)1.975 = 1 pixel.
            step = (int)((time - 0.5)*acceleration);
            mCurY += step;
            mCurX += mVelX;
        }
        return new int[]{mPrevX, mPrevY, mCurX, mCurY};
    }
    
    /**
     * True only while a splashing particle holds in STATE_FALLING; the caller then draws flash
     * frames instead of getBitmap.
     */
    public boolean isSplashing() {
        return mSplashes && mState == STATE_FALLING;
    }

    public Bitmap getBitmap() {
        return FullScreenEffect.IMAGE_LOADER.getBitmap(ScatteredBitmapFullScreen.STAR_RES_IDS[mImageIndex]);
    }

    public int getFrame() {
        return mFrame;
    }
}
