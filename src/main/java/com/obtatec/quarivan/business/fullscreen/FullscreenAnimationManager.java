package com.obtatec.quarivan.business.fullscreen;

import android.view.View;

import com.obtatec.framework.component.AppComponents;

/**
 * Process-wide instance reached through getInstance; mStopped starts true, so stop() before
 * start() does nothing.
 */
public final class FullscreenAnimationManager implements AppComponents {

    private static final String TAG = "FullscreenAnimationManager";

    enum Mode {
        WINDOW, ACTIVITY;
    }

    AnimationController mAnimation;
    boolean mStopped = true;

    FullscreenAnimationManager() {
    }

    public static FullscreenAnimationManager getInstance() {
        return FullscreenAnimationManagerHolder.MANAGER;
    }
    
    public boolean isAnimating() {
        return ForegroundAppProviderProxy.getInstance().isCurrentAppWhitelisted();
    }

    public boolean isStarted() {
        return ForegroundAppProviderProxy.getInstance().hasUsageData();
    }

    public void resume() {
        ForegroundAppProviderProxy.getInstance().openUsageAccessSettings();
    }

    public String getStatus() {
        return ForegroundAppProviderProxy.getInstance().getForegroundPackage();
    }

    /**
     * Does nothing unless AnimationController reports an effect; each call builds a new view and
     * overlay and replaces mAnimation.
     */
    public void start() {
        if (AnimationController.hasEffect()) {

            FullScreenView fullScreenView = new FullScreenView(APP_CONTEXT);
            FullScreenEffect effect = AnimationController
                    .createEffect();
            fullScreenView.setEffect(effect);
            AnimationController animation = new WindowOverlay(fullScreenView);
            mAnimation = animation;
            mAnimation.init();
            fullScreenView.setFocusable(false);
            fullScreenView.setFocusableInTouchMode(false);
            fullScreenView.setVisibility(View.VISIBLE);
            // Through this callback, a key, touch or detach in the view can end the animation via
            // the manager.
            fullScreenView.setListener(new ManagerStopCallback(this));
            mAnimation.startAnimation();
            mStopped = false;
        }
    }


    AnimationController getAnimation() {
        return mAnimation;
    }

    /**
     * The mStopped guard makes stopAnimation run at most once per start().
     */
    public void stop() {
        if (mAnimation != null
                && !mStopped ) {
            mStopped = true;
            mAnimation.stopAnimation();
        }
    }

}
