/*
 * Which screen a background serves; parse matches constant names exactly.
 */
package com.obtatec.quarivan.framework.h;

public enum UiType {
    MAIN_UI,
    PREVIEW_UI;
    
    public static UiType parse(String typeName) {
        return UiType.valueOf(UiType.class, typeName);
    }
}
