/*
 * Decides whether a DownloadInfo may be downloaded; unset means refuse.
 */
package com.download.application;

import com.download.logic.bean.DownloadInfo;

public interface DownloadChecker {

    boolean accept(DownloadInfo info);
}
