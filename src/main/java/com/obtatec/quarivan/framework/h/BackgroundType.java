/*
 * Kinds of background; parse returns the constant whose name matches exactly and throws
 * IllegalArgumentException otherwise.
 */
package com.obtatec.quarivan.framework.h;

public enum BackgroundType {
    VIDEO_BACKGROUND,
    ANIMATION_BACKGROUND,
    PICTURE_BACKGROUND;
    
    public static BackgroundType parse(String typeName) {
        return BackgroundType.valueOf(BackgroundType.class, typeName);
    }
}
