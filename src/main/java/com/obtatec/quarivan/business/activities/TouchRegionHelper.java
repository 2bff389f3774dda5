/*
 * Holds one rectangle defined on a 1080x1920 design grid, scaled once in the static initializer to
 * the screen size read when the class loads; isInsideArea tests points against the scaled bounds.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.graphics.BitmapUtils;

/**
 * 判断触摸点是否位于按屏幕尺寸缩放的固定矩形区域内。
 */
final class TouchRegionHelper {
    private static final float DESIGN_WIDTH = 1080;
    private static final float DESIGN_HEIGHT = 1920;
    
    /**
     * Read once at class load, so a later change in screen size is not reflected.
     */
    private static final int[] screenSize = BitmapUtils.getScreenSize(AppComponents.appContext);

    private static final int LEFT = 281;
    private static final int RIGHT = 796;
    private static final int TOP = 1272;
    private static final int BOTTOM = 1786;

    private static final int leftBound, rightBound, topBound, bottomBound;
    
    static {
        // On a 540x960 screen both ratios are 0.5, which gives bounds of 140, 398, 636 and 893;
        // the int cast truncates.
        float widthRatio = screenSize[0] / DESIGN_WIDTH;
        float heightRatio = screenSize[1] / DESIGN_HEIGHT;
        
        leftBound = (int) (LEFT * widthRatio);
        rightBound = (int) (RIGHT * widthRatio);
        topBound = (int) (TOP * heightRatio);
        bottomBound = (int) (BOTTOM * heightRatio);
    }
    
    private TouchRegionHelper() {
        
    }
    
    /**
     * 判断所给定的点是否在矩形区域内部。
     * 
     * @param x X坐标
     * @param y Y坐标
     * @return true：坐标在矩形区域内；false：坐标在矩形区域外部
     */
    public static boolean isInsideArea(int x, int y) {
        // The comparisons are strict, so points on an edge, such as x equal to leftBound, count as
        // outside.
        if (x > leftBound && x < rightBound
                && y > topBound && y < bottomBound) {
            return true;
        }
        
        return false;
    }
}
