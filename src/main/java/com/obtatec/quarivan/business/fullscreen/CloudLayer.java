package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 一组云
 * */

class CloudLayer {

    /**
     * Clouds are added in batches of this many. mSize must be a multiple of it, or mSizeCount
     * passes mSize and spawning never stops.
     */
    private static final int CLOUD_COUNT = 5;
    final RainFullScreenEffect mScene;
    private ArrayList mClouds;
    private ArrayList mVisibleClouds;
    private Drawable mDrawable;
    private Paint mLayerPaint;
    private int mSize;
    private int mSizeCount;
    private boolean mHasParticles;

    CloudLayer(RainFullScreenEffect scene, int size, Drawable drawable, Paint paint,
            boolean hasParticles) {
        mScene = scene;
        mClouds = new ArrayList();
        mVisibleClouds = new ArrayList();
        mSizeCount = 0;
        mLayerPaint = paint;
        mSize = size;
        mDrawable = drawable;
        mHasParticles = hasParticles;
        // The first batch is spawned here, so a layer with size 5 never spawns again.
        spawnClouds();
    }

    /**
     * Alpha is set on the paint shared by the whole renderer, so it applies to every cloud drawn
     * in this call.
     */
    final void draw(Canvas canvas, Matrix matrix, int alpha) {
        mLayerPaint.setAlpha(alpha);
        Cloud cloud;
        for (Iterator iterator = mClouds.iterator(); iterator.hasNext(); cloud
                .draw(canvas, mLayerPaint, matrix))
            cloud = (Cloud) iterator.next();
    }

    /**
     * Visible clouds are also in mClouds, so they get recycled twice; Cloud.recycle tolerates the
     * repeat.
     */
    final void recycle() {
        for (Iterator iterator = mClouds.iterator(); iterator.hasNext(); ((Cloud) iterator.next())
                .recycle())
            ;
        for (Iterator iterator1 = mVisibleClouds.iterator(); iterator1.hasNext(); ((Cloud) iterator1
                .next()).recycle())
            ;
        mClouds.clear();
        mClouds = null;
        mVisibleClouds.clear();
        mVisibleClouds = null;
    }

    final void update() {
        Cloud cloud;
        for (Iterator iterator = mClouds.iterator(); iterator.hasNext(); cloud.update())
            cloud = (Cloud) iterator.next();

        // A new batch is added only after the lowest cloud of the latest batch passes a tenth of
        // the screen height, for example 192 px on a 1920 px screen.
        if (mSize != mSizeCount && needsSpawn())
            spawnClouds();
    }

    private void spawnClouds() {
        mVisibleClouds.clear();
        for (int i = 0; i < CLOUD_COUNT; i++) {
            int sx = mScene.mRandom.nextInt(2) + 1;
            int sy = mScene.mRandom.nextInt(5) + 12;
            Cloud cloud = new Cloud(mScene, mDrawable, sx, sy,
                    mHasParticles);
            mClouds.add(cloud);
            mVisibleClouds.add(cloud);
        }

        mSizeCount += CLOUD_COUNT;
    }

    private boolean needsSpawn() {
        int topPos = 0;
        boolean flag = false;
        for (Iterator iterator = mVisibleClouds.iterator(); iterator
                .hasNext();) {
            Cloud cloud = (Cloud) iterator.next();
            // topPos ends as the largest y, meaning the lowest cloud.
            topPos = topPos < cloud.getPositionY() ? cloud.getPositionY() : topPos;
        }

        if (topPos > FullScreenEffect.SCREEN_HEIGHT / 10)
            flag = true;
        return flag;
    }

}
