/*
 * Scales a fixed 1080x1920 design rectangle to this screen and tests whether a point lies strictly
 * inside it. The size and edges are computed once, when the class loads, so
 * AppConstants.appContext must be set first, and later size changes are not seen.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.image.BitmapUtils;
import com.obtatec.framework.log.Logger;

/**
 * Scales an area laid out for a 1080x1920 screen to the current screen size.
 */
final class ScreenBounds {

    private static final float DESIGN_WIDTH = 1080;
    private static final float DESIGN_HEIGHT = 1920;

    private static final int DESIGN_LEFT = 281;
    private static final int DESIGN_RIGHT = 796;
    private static final int DESIGN_TOP = 1272;
    private static final int DESIGN_BOTTOM = 1786;

    private static final int[] SCREEN_SIZE = BitmapUtils.getScreenSize(AppConstants.appContext);

    private static final int REAL_LEFT;
    private static final int REAL_RIGHT;
    private static final int REAL_TOP;
    private static final int REAL_BOTTOM;

    static {
        // Index 0 is taken as the width and 1 as the height, and each edge is truncated, so a
        // 720x1280 screen gives left 187, right 530, top 848, bottom 1190.
        float widthRatio = SCREEN_SIZE[0] / DESIGN_WIDTH;
        float heightRatio = SCREEN_SIZE[1] / DESIGN_HEIGHT;
        REAL_LEFT = (int) (DESIGN_LEFT * widthRatio);
        REAL_RIGHT = (int) (DESIGN_RIGHT * widthRatio);
        REAL_TOP = (int) (DESIGN_TOP * heightRatio);
        REAL_BOTTOM = (int) (DESIGN_BOTTOM * heightRatio);
        Logger.verbose("ccc", "LEFT_REAL " + REAL_LEFT + ",RIGHT_REAL " + REAL_RIGHT + ",TOP_REAL "
                + REAL_TOP + ",BOTTOM_REAL " + REAL_BOTTOM);
    }

    private ScreenBounds() {
    }

    public static boolean isWithinRealArea(int x, int y) {
        // A point exactly on an edge counts as outside.
        return x > REAL_LEFT && x < REAL_RIGHT && y > REAL_TOP && y < REAL_BOTTOM;
    }
}
