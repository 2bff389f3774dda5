/*
 * Holds one lightning flash: six frame bitmaps, a random frame and x position, and an alpha that
 * fades on each draw. reset starts a flash and fadePaint uses it up; LightningCloud calls
 * fadePaint while mAlpha is above 0 and calls reset once it is not.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.obtatec.quarivan.R;

class LightningBolt {
    private static final int FADE_STEP = 5;
    final RainnyLineFullScreen owner;
    private Bitmap frameBitmap0;
    private Bitmap frameBitmap1;
    private Bitmap frameBitmap2;
    private Bitmap frameBitmap3;
    private Bitmap frameBitmap4;
    private Bitmap frameBitmap5;
    private int frameIndex;
    private Paint mPaint;
    private int mHeight;
    private int mWidth;
    private int[] position;
    int mAlpha;

    public LightningBolt(RainnyLineFullScreen rainnyLineFullScreen) {
        this.owner = rainnyLineFullScreen;
        this.frameIndex = 0;
        this.mAlpha = 255;
        this.frameBitmap0 = null;
        this.frameBitmap1 = null;
        this.frameBitmap2 = null;
        this.frameBitmap3 = null;
        this.frameBitmap4 = null;
        this.frameBitmap5 = null;
        this.mPaint = new Paint();
        this.position = new int[2];
        loadBitmaps();
        // mWidth is the smaller of the widths of frames 0 and 1, and mHeight works the same way.
        // mWidth must be set before reset, which uses it to centre the bolt.
        this.mWidth = this.frameBitmap0.getWidth();
        if (this.mWidth > this.frameBitmap1.getWidth()) {
            this.mWidth = this.frameBitmap1.getWidth();
        }
        this.mHeight = this.frameBitmap0.getHeight();
        if (this.mHeight > this.frameBitmap1.getHeight()) {
            this.mHeight = this.frameBitmap1.getHeight();
        }
        reset();
    }

    private void loadBitmaps() {
        this.frameBitmap0 = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.l_0);
        this.frameBitmap1 = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.l_1);
        this.frameBitmap2 = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.l_2);
        this.frameBitmap3 = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.l_3);
        this.frameBitmap4 = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.l_4);
        this.frameBitmap5 = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.l_5);
    }

    public void reset() {
        this.frameIndex = this.owner.mRandom.nextInt(6);
        this.mAlpha = 255;
        // Centres the bolt on a random x in [0, SCREEN_WIDTH). With mWidth 200 and a draw of 500,
        // the left edge is at 400; near the screen's left side it can be negative.
        this.position[0] = this.owner.mRandom.nextInt(FullScreenEffect.SCREEN_WIDTH) - (this.mWidth / 2);
        this.position[1] = 0;
    }

    public Paint fadePaint() {
        // Subtracts 5 per call, so starting from 255 it takes 51 calls to reach 0, and the 51st
        // call returns a paint with alpha 0.
        this.mAlpha -= FADE_STEP;
        this.mPaint.setAlpha(this.mAlpha);
        return this.mPaint;
    }

    public Bitmap currentBitmap() {
        loadBitmaps();
        Bitmap bitmap = this.frameBitmap5;
        // frameIndex comes from nextInt(6); value 5, and any other value, falls to frameBitmap5 in
        // the default case. loadBitmaps runs again before every lookup.
        switch (this.frameIndex) {
            case 0 :
                return this.frameBitmap0;
            case 1 :
                return this.frameBitmap1;
            case 2 :
                return this.frameBitmap2;
            case 3 :
                return this.frameBitmap3;
            case 4 :
                return this.frameBitmap4;
            default :
                return bitmap;
        }
    }

    public int[] getPosition() {
        return this.position;
    }

}
