/*
 * TimerTask that drives an AnimationController frame by frame. For WindowOverlay animations it
 * first requires a whitelisted foreground app and a screen that is on. When that check fails, or
 * the duration has elapsed, it stops the animation; otherwise it ticks.
 */
package com.obtatec.quarivan.business.fullscreen;

import com.obtatec.quarivan.business.services.LockScreenDetector;
import com.obtatec.framework.component.AppComponents;

import java.util.TimerTask;

class AnimationTimerTask extends TimerTask {
    private AnimationController mAnimation;

    public AnimationTimerTask(AnimationController animation) {
        super();
        mAnimation = animation;
    }

    @Override
    public void run() {
        boolean f = true;
        if ((mAnimation instanceof WindowOverlay)) {
            f = ForegroundAppProviderProxy.getInstance().isCurrentAppWhitelisted()
                    && LockScreenDetector.isScreenOn(AppComponents.appContext);
        }
        // For example, with mDuration 3000, the first tick at 3000 ms or more after mStartTime
        // stops the animation. A duration of exactly -1 never times out.
        if (!f || (System.currentTimeMillis() - mAnimation.mStartTime >= mAnimation.mDuration && mAnimation.mDuration != -1)) {
            mAnimation.stopAnimation();
        } else {
            mAnimation.onTick();
        }
    }

}
