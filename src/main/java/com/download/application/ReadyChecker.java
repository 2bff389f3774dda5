/*
 * Answers readiness; DownloadManager.isReady returns false while none is set.
 */
package com.download.application;

public interface ReadyChecker {

    boolean isReady();
}
