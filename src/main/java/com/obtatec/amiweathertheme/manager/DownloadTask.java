/*
 * Downloads a theme archive over HTTP on a worker thread and reports progress, cancellation,
 * errors and completion to the owning ThemeDownloadTask. A download resumes from whatever partial
 * file is already on disk, and each chunk is appended at the file's end. The host's status is
 * checked after every chunk, so another thread can stop the transfer. On every outcome the task is
 * removed from ThemeManager, and its stream, file and connection are closed.
 */
package com.obtatec.amiweathertheme.manager;

import com.obtatec.quarivan.framework.settings.WeatherSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
    private long downloadedBytes;
    /**
     * Full archive size: the server's Content-Length for the remaining range plus the bytes
     * already held. It is the divisor for progress.
     */
    private long totalBytes;
    final ThemeDownloadTask host;

    public DownloadTask(ThemeDownloadTask task) {
        this.host = task;
    }

    @Override
	public void run() {
        RandomAccessFile file = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(host.theme.getFolder());
            File target = new File(host.theme.getDownloadingPath());
            // If the file is missing and the host can't create it, the run ends with
            // CREATEFILE_ERROR before any network work.
            if (!target.exists() && !host.createFile(target)) {
                host.notifyError(host.theme.getThemeId(), DownloadError.CREATEFILE_ERROR);
                return;
            }
            // Resume from the bytes already written to disk
            this.downloadedBytes = target.length();
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(60000);
            connection.addRequestProperty("User-Agent",
                    WeatherSettings.getImplName());
            connection.addRequestProperty("Content-Type",
                    "application/zip");
            connection.setRequestProperty("Accept-Encoding",
                    "identity");
            // Only a non-empty partial file sends a Range header, so a fresh download asks for the
            // whole body.
            if (this.downloadedBytes > 0L) {
                connection.setRequestProperty("Range", "bytes="
                        + this.downloadedBytes + "-");
            }
            // Mode rwd writes each chunk's content to storage synchronously, so the file length
            // stays a reliable resume point for a later run.
            file = new RandomAccessFile(target, "rwd");
            file.seek(this.downloadedBytes);
            connection.connect();
            int status = 0;
            try {
                status = connection.getResponseCode();
            } catch (IOException e) {
                host.notifyError(host.theme.getThemeId(),
                        DownloadError.NETWORK_ERROR);
                return;
            }
            // 200 covers a full body and 206 a ranged one. A failed status read has already ended
            // the run above.
            if (status != HttpURLConnection.HTTP_OK
                    && status != HttpURLConnection.HTTP_PARTIAL) {
                host.notifyError(host.theme.getThemeId(),
                        DownloadError.NETWORK_ERROR);
                return;
            }
            
            // Without a positive Content-Length no total can be computed, so such a response is
            // treated as a network error.
            if (connection.getContentLength() <= 0) {
                host.notifyError(host.theme.getThemeId(),
                        DownloadError.NETWORK_ERROR);
                return;
            }
            
            // A 200 answer carries the whole body, so any partial content is discarded first.
            if (status == HttpURLConnection.HTTP_OK && this.downloadedBytes > 0L) {
                this.downloadedBytes = 0L;
                file.setLength(0L);
                file.seek(0L);
            }
            this.totalBytes = (connection.getContentLength() + this.downloadedBytes);
            input = connection.getInputStream();
            byte[] buffer = new byte[2048];
            while (true) {
                int count = input.read(buffer);
                if (count == -1)
                    break;
                file.write(buffer, 0, count);
                this.downloadedBytes = (count + this.downloadedBytes);
                // Percent of the whole file. For example, 1000 bytes resumed and a Content-Length
                // of 3000 give a total of 4000; after one full 2048-byte chunk, 3048 * 100 / 4000
                // = 76.
                int percent = (int) (this.downloadedBytes * 100L / this.totalBytes);
                host.notifyState(percent, host.theme.getThemeId());
                // Status 5 stops the download
                if (host.status == 5) {
                    host.notifyCancelled(host.theme.getThemeId());
                    return;
                }
            }
            
            // If the rename fails, the finished file is deleted and an error is reported.
            if (host.renameToDownloaded(target)) {
                host.onDownloadDone(host.theme.getThemeId());
                return;
            }
            target.delete();
            host.notifyError(host.theme.getThemeId(), DownloadError.CREATEFILE_ERROR);
            return;
        } catch (Exception e) {
            host.notifyError(host.theme.getThemeId(),
                    DownloadError.NETWORK_ERROR);
        } finally {
            ThemeManager.getInstance().removeTask(host.theme.getThemeId());
            try {
                if (input != null)
                    input.close();
                if (file != null)
                    file.close();
                if (connection != null)
                    connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
