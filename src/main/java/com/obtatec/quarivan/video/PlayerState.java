/*
 * Playback states of the video controller; fromName returns the constant whose name matches
 * exactly.
 */
package com.obtatec.quarivan.video;

public enum PlayerState {
    PLAYING,
    PAUSE,
    IDLE,
    RE_PAUSE;

    public static PlayerState fromName(String name) {
        return Enum.valueOf(PlayerState.class, name);
    }
}
