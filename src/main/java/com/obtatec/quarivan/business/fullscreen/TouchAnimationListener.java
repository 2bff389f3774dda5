/*
 * Turns the first finish signal from the surface view into a single stop of the manager's current
 * overlay. The `stopped` flag on the shared manager absorbs every later repeat.
 */
package com.obtatec.quarivan.business.fullscreen;

import com.obtatec.framework.log.Logger;

class TouchAnimationListener implements FinishListener {
    final FullscreenAnimationManager owner;

    TouchAnimationListener(FullscreenAnimationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        Logger.verbose("FullscreenAnimationManager", "ontouch " + owner.stopped);
        if (!owner.stopped) {
            owner.currentOverlay.stop();
        }
        // Set even if it was already set, so any number of repeated calls result in one `stop`.
        owner.stopped = true;
    }
}
