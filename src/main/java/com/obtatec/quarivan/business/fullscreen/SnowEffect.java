/*
 * A snow effect that hands all motion and drawing to a `CameraParticleLayer`. It passes itself as
 * owner and makes its own time-seeded `Random` and status bar height available to that layer. The
 * alpha given to `update` is ignored.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.framework.log.Logger;

import java.util.Random;

public class SnowEffect implements FullscreenLayer {
    private static final String TAG = "Weather_SnowFullScreenNewEffect";
    Random random = new Random(System.currentTimeMillis());
    private CameraParticleLayer snowEffect;
    int statusBarHeight;

    public SnowEffect(Context ctx,int mode) {
        WindowManager mWindowManager = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metric);
        float density = ctx.getResources().getDisplayMetrics().density;
        // Assumes a 25 dp status bar, rounded up. For example, density 3.0 gives 75 px.
        statusBarHeight = (int) Math.ceil(25.0F * density);
        Logger.verbose(TAG, "mScreenWidth = " + SCREEN_WIDTH + ",mScreenHeight = " + SCREEN_HEIGHT
                + ", mStatusBarHeight = " + statusBarHeight);
        // Built last, after `statusBarHeight` has been assigned, because the layer receives this
        // object.
        snowEffect = new CameraParticleLayer(this, mode);
    }

    public SnowEffect(Context ctx, int mode, int[] offset) {
        // The status bar height comes from `WeatherUtils` here rather than from the 25 dp
        // estimate.
        statusBarHeight = WeatherUtils.getStatusBarHeightWithContext(ctx);
        Logger.verbose(TAG, "mScreenWidth = " + SCREEN_WIDTH + ",mScreenHeight = " + SCREEN_HEIGHT
                + ", mStatusBarHeight = " + statusBarHeight);
        snowEffect = new CameraParticleLayer(this, mode);
    }

    @Override
    public void logPosition(int[] position) {
    }

    @Override
    public void release() {
        if (snowEffect != null) {
            snowEffect.release();
            snowEffect = null;
        }
    }

    /**
     * Unlike `draw`, this does not check for null, so it must not be called after `release`.
     */
    @Override
    public void update(int alpha) {
        snowEffect.update();
    }

    @Override
    public void draw(Canvas canvas) {
        if (snowEffect != null) {
            snowEffect.drawParticles(canvas);
        }
    }
}
