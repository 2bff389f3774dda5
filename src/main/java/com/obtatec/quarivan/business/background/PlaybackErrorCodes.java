/*
 * Defines two negative playback error codes in a class that cannot be instantiated.
 */
package com.obtatec.quarivan.business.background;

import com.quarivan.library.data.WeatherTypeMatcher;

public class PlaybackErrorCodes extends WeatherTypeMatcher {

    public static final int ERROR_NOT_PLAYABLE = -3;
    public static final int ERROR_INTERRUPTED = -4;

    private PlaybackErrorCodes() {
        super(null);
    }

}
