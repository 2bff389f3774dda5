/*
 * Callback for the moment a full-screen animation stops; ManagerStopCallback implements it.
 */
package com.obtatec.quarivan.business.fullscreen;

interface AnimationStopCallback {
    void onAnimationStop();
}
