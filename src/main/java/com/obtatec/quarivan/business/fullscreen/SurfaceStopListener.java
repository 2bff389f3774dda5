/*
 * Called by FullscreenSurfaceView each time it finishes.
 */
package com.obtatec.quarivan.business.fullscreen;

interface SurfaceStopListener {
    void onSurfaceStop();
}
