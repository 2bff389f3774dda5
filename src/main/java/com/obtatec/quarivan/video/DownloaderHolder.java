/*
 * Holds one shared Downloader, created when this class is first initialized.
 */
package com.obtatec.quarivan.video;

final class DownloaderHolder {

    private DownloaderHolder() {

    }

    static final Downloader instance = new Downloader();
}
