package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;

import com.obtatec.quarivan.R;

/**
 * 渲染云层
 * */

class CloudRenderer {

    final RainFullScreenEffect mScene;
    private ArrayList mLayers;
    private Paint mPaint;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Camera mCamera;
    private Matrix mCameraMatrix;

    /**
     * mPaint is created before initLayers because the layers keep that same Paint.
     */
    CloudRenderer(RainFullScreenEffect scene, int type) {
        mScene = scene;
        mLayers = new ArrayList();
        mPaint = new Paint();
        initLayers(type);
        // The buffer leaves out the status bar height, matching the clouds' fall limit.
        mBitmap = Bitmap.createBitmap(FullScreenEffect.SCREEN_WIDTH,
                FullScreenEffect.SCREEN_HEIGHT - scene.mStatusBarHeight,
                Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCamera = new Camera();
        mCameraMatrix = new Matrix();
        // Adds anti-aliasing and bitmap filtering to every draw on the buffer.
        mCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        mPaint.setAlpha(255);
    }

    // weather codes as raw values
    private void initLayers(int type) {
        Drawable cloud = mScene.mContext.getResources().getDrawable(
                R.drawable.anim_raindrop_m);
        Drawable cloudLight = mScene.mContext.getResources().getDrawable(
                R.drawable.anim_raindrop_l);
        // Other types get no layers, and draw then only blits a transparent buffer.
        switch (type) {
        case 3:
        case 5:
        case 17:
        case 28:
            mLayers.add(new CloudLayer(mScene, 30, cloudLight, mPaint, false));
            mLayers.add(new CloudLayer(mScene, 30, cloud, mPaint, false));
            mLayers.add(new CloudLayer(mScene, 30, cloudLight, mPaint, false));
            // Only one layer per type emits particles.
            mLayers.add(new CloudLayer(mScene, 10, cloudLight, mPaint, true));
            mLayers.add(new CloudLayer(mScene, 15, cloud, mPaint, false));
            break;

        case 6:
        case 25:
        case 27:
            mLayers.add(new CloudLayer(mScene, 15, cloudLight, mPaint, false));
            mLayers.add(new CloudLayer(mScene, 15, cloud, mPaint, false));
            mLayers.add(new CloudLayer(mScene, 30, cloudLight, mPaint, false));
            // The particle layer here has size 5, so it spawns only its first batch.
            mLayers.add(new CloudLayer(mScene, 5, cloudLight, mPaint, true));
            mLayers.add(new CloudLayer(mScene, 15, cloud, mPaint, false));
            break;

        default:
            break;
        }
    }

    final void draw(Canvas canvas) {
        // The buffer is cleared each frame because clouds are drawn over it without repainting the
        // background.
        mBitmap.eraseColor(android.graphics.Color.TRANSPARENT);
        int j = 0;
        for (Iterator iterator = mLayers.iterator(); iterator.hasNext();) {
            CloudLayer layer = (CloudLayer) iterator.next();
            // save/restore keeps the per-layer translation from accumulating across layers and
            // frames.
            mCamera.save();
            // Layer j gets z = 25j - 100, giving -100, -75, -50, -25 and 0 for the five layers,
            // and alpha 155 + 50j. Later layers are drawn on top.
            mCamera.translate(0.0F, 0.0F, j * 25 - 100);
            mCameraMatrix.reset();
            mCamera.getMatrix(mCameraMatrix);
            mCamera.restore();
            layer.draw(mCanvas, mCameraMatrix, j * 50 + 155);
            j++;
        }

        // The layers changed this shared paint's alpha, so it is reset to opaque before the final
        // blit.
        mPaint.setAlpha(255);
        canvas.drawBitmap(mBitmap, 0.0F, 0.0F, mPaint);
    }

    public void recycle() {
        for (Iterator iterator = mLayers.iterator(); iterator.hasNext(); ((CloudLayer) iterator
                .next()).recycle())
            ;
        mLayers.clear();
        mLayers = null;
    }

    public void update() {
        for (Iterator iterator = mLayers.iterator(); iterator.hasNext(); ((CloudLayer) iterator
                .next()).update())
            ;
    }
}
