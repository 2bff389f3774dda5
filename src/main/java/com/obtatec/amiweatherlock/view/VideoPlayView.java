/*
 * TextureView subclass whose three constructors only pass their arguments to the matching
 * TextureView constructors; it adds no behavior of its own.
 */
package com.obtatec.amiweatherlock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class VideoPlayView extends TextureView {

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
