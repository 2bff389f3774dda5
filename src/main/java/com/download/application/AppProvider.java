/*
 * Lets the host look up an app bean by id and toggle auto-download.
 */
package com.download.application;

import com.download.logic.bean.DownloadAppBean;

public interface AppProvider {
    DownloadAppBean findApp(String uuid);

    void setAutoDownload(boolean auto);
}
