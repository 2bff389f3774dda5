/*
 * Lists the three kinds of background: video, animation and picture.
 */
package com.obtatec.quarivan.framework.background;

public enum BackgroundType {
    VIDEO_BACKGROUND, ANIMATION_BACKGROUND, PICTURE_BACKGROUND
}
