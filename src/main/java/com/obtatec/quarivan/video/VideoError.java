/*
 * Video error kinds; fromName converts an exact name and throws for an unknown one.
 */
package com.obtatec.quarivan.video;

public enum VideoError {
    NETWORK_ERROR,
    LOW_MEMORY;

    public static VideoError fromName(String name) {
        return Enum.valueOf(VideoError.class, name);
    }
}
