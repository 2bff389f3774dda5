/*
 * Stand-in for the cmcm ad SDK's splash ad view (an SDK no registry serves): an empty frame, as
 * no ad is ever shown in it.
 */
package com.cmcm.adsdk.splashad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CMSplashAdView extends FrameLayout {

    public CMSplashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
