/*
 * Three playback states; parse accepts only an exact constant name and throws
 * IllegalArgumentException for anything else.
 */
package com.obtatec.quarivan.business.background;

enum PlayState {
    INIT, ZERO, REAL;

    public static PlayState parse(String rawState) {
        return Enum.valueOf(PlayState.class, rawState);
    }
}
