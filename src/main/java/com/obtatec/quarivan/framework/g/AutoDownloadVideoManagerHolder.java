/*
 * Holds the single AutoDownloadVideoManager, created when this holder class first loads.
 */
package com.obtatec.quarivan.framework.g;

final class AutoDownloadVideoManagerHolder {

    static final AutoDownloadVideoManager instance = new AutoDownloadVideoManager();

    private AutoDownloadVideoManagerHolder() {
    }
}
