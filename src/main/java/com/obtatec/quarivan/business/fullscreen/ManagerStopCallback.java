/*
 * Stops the manager's animation only while mStopped is false, then sets mStopped, so repeated stop
 * callbacks do nothing.
 */
package com.obtatec.quarivan.business.fullscreen;

class ManagerStopCallback implements AnimationStopCallback {
    final FullscreenAnimationManager mManager;

    ManagerStopCallback(FullscreenAnimationManager animationManager) {
        mManager = animationManager;
    }

    @Override
    public void onAnimationStop() {
        if (!mManager.mStopped) {
            mManager.mAnimation.stopAnimation();
        }
        mManager.mStopped = true;
    }
}
