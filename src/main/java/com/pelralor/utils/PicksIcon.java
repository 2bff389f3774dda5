package com.pelralor.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The browser toolbar's images, kept as the app's drawables pelralor_*: the background, the back
 * and forward arrows (enabled and disabled), reload and close.
 */
public enum PicksIcon {
    BACKGROUND("pelralor_background"),
    LEFT_ARROW("pelralor_left_arrow"),
    UNLEFT_ARROW("pelralor_unleft_arrow"),
    RIGHT_ARROW("pelralor_right_arrow"),
    UNRIGHT_ARROW("pelralor_unright_arrow"),
    REFRESH("pelralor_refresh"),
    CLOSE("pelralor_close");

    private final String drawableName;

    PicksIcon(String drawableName) {
        this.drawableName = drawableName;
    }

    public Drawable getDrawable(Context context) {
        int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
