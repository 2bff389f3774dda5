/*
 * Initialization-on-demand holder: the JVM creates MANAGER once, on first access.
 */
package com.obtatec.quarivan.business.fullscreen;

final class FullscreenAnimationManagerHolder {

    static final FullscreenAnimationManager MANAGER = new FullscreenAnimationManager();

    private FullscreenAnimationManagerHolder() {

    }

}
