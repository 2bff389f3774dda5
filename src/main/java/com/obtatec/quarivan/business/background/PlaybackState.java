/*
 * Lifecycle states the background controller records for its video player.
 */
package com.obtatec.quarivan.business.background;

enum PlaybackState {
    PLAYING, PAUSE, IDLE, PREPARING;

    /**
     * Delegates to Enum.valueOf, so an unknown name throws IllegalArgumentException and a null
     * name throws NullPointerException.
     */
    public static PlaybackState fromName(String name) {
        return PlaybackState.valueOf(PlaybackState.class, name);
    }
}
