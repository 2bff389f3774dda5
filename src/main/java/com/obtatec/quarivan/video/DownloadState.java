package com.obtatec.quarivan.video;

/**
 * Download lifecycle states; fromString needs the exact constant name, otherwise Enum.valueOf
 * throws IllegalArgumentException.
 */
enum DownloadState {
    DOWNLOADING,
    WAITING,
    DOWNLOADED;

    public static DownloadState fromString(String name) {
        return Enum.valueOf(DownloadState.class, name);
    }
}
