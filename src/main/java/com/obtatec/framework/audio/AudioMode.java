/*
 * The module's three ringer modes; fromString throws IllegalArgumentException for other names.
 */
package com.obtatec.framework.audio;

public enum AudioMode {
    SILENT, VIBRATE, NORMAL;

    public static AudioMode fromString(String name) {
        return Enum.valueOf(AudioMode.class, name);
    }

}
