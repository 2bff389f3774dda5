/*
 * A plain TextureView with no added behavior; VideoBackgroundController adds one to its container
 * and drives playback through the surface texture callbacks.
 */
package com.obtatec.quarivan.business.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class VideoView extends TextureView {

    public VideoView(Context context) {
        super(context);
    }


    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
