/*
 * Draws layered rain into an off-screen bitmap and then copies it onto the target canvas. The
 * weather type chooses which `ParticleGroup`s are built, using streak or droplet drawables sharing
 * one paint. Each frame gives every group its own camera depth and opacity, so the layers look
 * like rain at different distances. `update` and `drawEffects` walk the group list, so neither may
 * run after `release`, which nulls it.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;

import com.obtatec.quarivan.R;

import java.util.ArrayList;

class CameraEffectRenderer {

    final RainEffect owner;
    private ArrayList effects;
    private Paint paint;
    private Bitmap buffer;//缓冲区
    private Canvas bufferCanvas;
    private Camera camera;//定义了一个Camera
    private Matrix matrix;

    CameraEffectRenderer(RainEffect owner, int type) {
        this.owner = owner;
        effects = new ArrayList();
        paint = new Paint();
        buildEffects(type);
        // The buffer leaves out the status bar height, so the rain area is the screen minus that
        // strip.
        buffer = Bitmap.createBitmap(FullscreenLayer.SCREEN_WIDTH, FullscreenLayer.SCREEN_HEIGHT - owner.statusBarHeight,
                Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);
        camera = new Camera();//定义了一个Camera
        matrix = new Matrix();
        //这里设置了抗锯齿与位图过滤
        bufferCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAlpha(255);
    }

    private void buildEffects(int type) {
        Drawable dropletDrawable = owner.context.getResources().getDrawable(R.drawable.local_weather_fullscreen_rain_wrap_two);
        Drawable streakDrawable = owner.context.getResources().getDrawable(R.drawable.local_weather_fullscreen_rain_wrap_two_short);
        // Types 3, 5, 17 and 28 build five groups totalling 115 particles; types 6, 25 and 27
        // build five groups totalling 80. Any other type builds none, and the renderer then draws
        // only an empty, transparent buffer.
        switch (type) {
        case 3:
        case 5:
        case 17:
        case 28:
            effects.add(new ParticleGroup(owner, 30, streakDrawable, paint, false));
            effects.add(new ParticleGroup(owner, 30, dropletDrawable, paint, false));
            effects.add(new ParticleGroup(owner, 30, streakDrawable, paint, false));

            // Only this group (and its twin in the lighter set) passes true, the fourth
            // constructor flag.
            effects.add(new ParticleGroup(owner, 10, streakDrawable, paint, true));
            effects.add(new ParticleGroup(owner, 15, dropletDrawable, paint, false));
            break;
        case 6:
        case 25:
        case 27:
            effects.add(new ParticleGroup(owner, 15, streakDrawable, paint, false));
            effects.add(new ParticleGroup(owner, 15, dropletDrawable, paint, false));
            effects.add(new ParticleGroup(owner, 30, streakDrawable, paint, false));
            effects.add(new ParticleGroup(owner, 5, streakDrawable, paint, true));
            effects.add(new ParticleGroup(owner, 15, dropletDrawable, paint, false));
            break;
        default:
            break;
        }
    }

    // 把合成的各canvas画上去
    void drawEffects(Canvas canvas) {
        // Wipes the buffer to transparent so earlier frames do not build up.
        buffer.eraseColor(0);
        int opacity = 155;
        int i = 0;
        for (ParticleGroup group : (ArrayList<ParticleGroup>)effects) {
            camera.save();
            // Group depth runs −100, −75, −50, −25, 0 in list order. The opacity passed alongside
            // runs 155, 205, 255, 305, 355, so later groups get values above 255.
            float foo = -100 + i * 25;
            camera.translate(0.0f, 0.0f, foo);
            matrix.reset();
            camera.getMatrix(matrix);
            // Restoring right after reading the matrix keeps each group's translation from adding
            // to the next one's.
            camera.restore();
            group.draw(bufferCanvas, matrix, opacity);

            opacity += 50;
            i++;
        }
        // The composed buffer is copied at full alpha, so fading happens only per group.
        paint.setAlpha(255);
        canvas.drawBitmap(buffer, 0, 0, paint);// 最终把合成好的bitmap的内容画到当前的画布上.
    }

    public void release() {
        for (ParticleGroup group : (ArrayList<ParticleGroup>)effects) {
            group.release();
        }
        effects.clear();
        effects = null;
    }

    public void update() {
        for (ParticleGroup group : (ArrayList<ParticleGroup>)effects) {
            group.update();
        }
    }
}
