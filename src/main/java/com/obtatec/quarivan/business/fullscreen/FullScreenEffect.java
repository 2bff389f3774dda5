/*
 * Contract shared by all full-screen effects: update advances state and sets alpha, draw paints
 * onto the canvas, and recycle releases resources. The constants give every effect the same screen
 * size and a shared BitmapCache.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;

import com.obtatec.framework.component.AppComponents;

/**
 * 全屏效果接口定义
 */
public interface FullScreenEffect extends AppComponents {

	/**
	 * Read once when the interface is initialized, which needs appContext to be set. Later changes
	 * in screen size or orientation are not reflected.
	 */
	final int SCREEN_WIDTH = appContext.getResources().getDisplayMetrics().widthPixels;
    final int SCREEN_HEIGHT = appContext.getResources().getDisplayMetrics().heightPixels;

    /**
     * Shared bitmap cache through which all effects and FallingParticle load their images by
     * resource id.
     */
    final BitmapCache IMAGE_LOADER = BitmapCache.getInstance();

    /**
     * 画图
     * @param mCanvas
     */
    void draw(Canvas mCanvas);

    /**
     * 变量坐标变化
     * @param newBounds
     */
    void onPointsChanged(int[] newBounds);

    /**
     * 回收资源
     */
    void recycle();

    /**
     * 更改数据
     */
    void update(int alpha);
}
