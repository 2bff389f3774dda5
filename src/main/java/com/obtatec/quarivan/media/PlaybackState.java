/*
 * Video playback states; fromName throws IllegalArgumentException for unknown names.
 */
package com.obtatec.quarivan.media;

public enum PlaybackState {
    PLAYING,
    PAUSE,IDLE,RE_PAUSE;

    public static PlaybackState fromName(String name) {
        return Enum.valueOf(PlaybackState.class, name);
    }
}
