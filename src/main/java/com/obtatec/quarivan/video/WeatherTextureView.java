/*
 * A TextureView subclass whose constructors and attach hook only forward to the platform class;
 * TextureViewController registers itself as its surface listener to render video into it.
 */
package com.obtatec.quarivan.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class WeatherTextureView extends TextureView {

    public WeatherTextureView(Context context) {
        super(context);
    }

    public WeatherTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
