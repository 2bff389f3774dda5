/*
 * Stand-in for the splash ad SDK's image downloader (an SDK no registry serves).
 */
package com.alterel.ui.app.splashad;

public interface ImageDownloadListener {
    void getBitmap(String url, BitmapListener bitmapListener);
}
