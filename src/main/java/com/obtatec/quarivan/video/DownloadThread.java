/*
 * Runs one download on a separate thread. It uses the primary URL when the weather test directory
 * exists and the backup URL otherwise, and downloads into a fixed zip file in the storage
 * directory. The Downloader's task then runs synchronously on this thread.
 */
package com.obtatec.quarivan.video;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.storage.MemoryMonitor;

import java.io.File;

class DownloadThread extends Thread {

    final Downloader downloader;

    DownloadThread(Downloader downloader) {
        super();
        this.downloader = downloader;
    }

    @Override
    public void run() {
        super.run();
        DownloadInfo info = new DownloadInfo();
        // The setting quarivan.server.video points the download at another video server (a local one).
        String videoServer = System.getProperty("quarivan.server.video");
        info.url = videoServer != null ? videoServer + Downloader.BACKUP_URL.substring(Downloader.BACKUP_URL.indexOf("/weather/"))
                : DisplayUtils.hasWeatherTestDir() ? Downloader.PRIMARY_URL : Downloader.BACKUP_URL;
        Logger.verbose("Downloader", "info.url = " + info.url);
        File root = new File(MemoryMonitor.getInstance().getStorageDir() + File.separator);
        if (root.exists() || root.mkdirs()) {
            info.path = MemoryMonitor.getInstance().getStorageDir() + File.separator + "test_test.zip";
            File zip = new File(info.path);
            if (zip.exists()) {
                // Both fields take the length of the existing file; when there is no file, both
                // stay 0.
                info.startPosition = zip.length();
                info.totalLength = zip.length();
                Logger.verbose("Downloader", "info.startPosition = " + info.startPosition);
            }
            // download returns an object whose run is called directly, so it executes on this
            // thread.
            this.downloader.newTask(info).run();
        }
    }
}
