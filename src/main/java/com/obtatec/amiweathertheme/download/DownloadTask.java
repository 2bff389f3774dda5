/*
 * Runnable that performs one resumable HTTP download for a Downloader, appending to the
 * in-progress file from its current length and asking the server for the rest with a Range header.
 * Progress, pause, finish and failure are reported through the Downloader, and after each chunk
 * the Downloader's mState is read so a PAUSE stops the loop. On full download the partial file is
 * renamed to the target. In every outcome the finally block removes the theme from
 * DownloadManager2 and closes the stream, file and connection.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.quarivan.framework.settings.SettingsManager;
import com.obtatec.amiweathertheme.download.Downloader.FailureError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
    final Downloader downloader;
    private long totalBytes;
    private long downloadedBytes;
    private int progress;

    public DownloadTask(Downloader downloader) {
        this.downloader = downloader;
    }

    /**
     * Any failure is reported as a FailureError and never thrown out of run.
     */
    @Override
    public void run() {
        URL url = null;
        HttpURLConnection httpConn = null;
        InputStream istream = null;
        RandomAccessFile out = null;
        try {
            url = new URL(downloader.downloadInfo.getUrl());
            final File downloadingFile = new File(downloader.downloadInfo.getDownloadingPath());
            if (!downloadingFile.exists() && !downloader.createFileIfAbsent(downloadingFile)) {
                downloader.callDownloadFailure(downloader.downloadInfo.getName(), FailureError.CREATEFILE_ERROR);
                return;
            }
            // The existing partial length is the resume offset.
            downloadedBytes = downloadingFile.length(); // 已经下载文件大小
            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestMethod("GET");
            httpConn.setConnectTimeout(60000); // 设置连接超时时间
            httpConn.addRequestProperty("User-Agent", SettingsManager.getUAString());
            httpConn.addRequestProperty("Content-Type", "application/zip");
            // Asking for uncompressed bytes keeps the content length equal to the bytes written,
            // which the progress math relies on.
            httpConn.setRequestProperty("Accept-Encoding", "identity");
            // 判断是否已经下载其中一部分，如果是，设置RANGE
            if (downloadedBytes > 0) {
                // Example: 4096 bytes already on disk sends "bytes=4096-".
                httpConn.setRequestProperty("Range", "bytes=" + downloadedBytes + "-");
            }
            // "rwd" makes each write reach the device synchronously, so a partial file left by a
            // pause or crash holds what was written.
            out = new RandomAccessFile(downloadingFile, "rwd");
            out.seek(downloadedBytes); // 文件写指针移动到downloadedBytes
            httpConn.connect();
            int responseCode = 0;
            try {
                responseCode = httpConn.getResponseCode();
            } catch (IOException e) {
                downloader.callDownloadFailure(downloader.downloadInfo.getName(), FailureError.NETWORK_ERROR);
                return;
            }
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                // A 200 reply to a ranged request means the server sent the whole file; the
                // partial data is dropped and writing restarts at zero, otherwise the full body
                // would be appended after the old bytes.
                if (responseCode == HttpURLConnection.HTTP_OK && downloadedBytes > 0) {
                    downloadedBytes = 0;
                    out.setLength(0);
                    out.seek(0);
                }
                // For a 206 the length is only the remaining bytes, so total = 4096 already on
                // disk + 6144 remaining = 10240. A zero or unknown length fails, since totalBytes
                // is the divisor below.
                if (httpConn.getContentLength() > 0) {
                    totalBytes = downloadedBytes + httpConn.getContentLength(); // 设置总共文件大小
                } else {
                    downloader.callDownloadFailure(downloader.downloadInfo.getName(), FailureError.NETWORK_ERROR);
                    return;
                }
                istream = httpConn.getInputStream();
                byte b[] = new byte[1024 * 2];
                int length = 0;
                while ((length = istream.read(b)) != -1) { // 读取输入流返回数据
                    out.write(b, 0, length);
                    downloadedBytes += length;
                    // Example: 5120 of 10240 bytes gives 50. Listeners are notified only when the
                    // integer percent changes.
                    int newProgress = (int) (100L * downloadedBytes / totalBytes); // 计算出下载进度
                    if (newProgress != progress) {
                        this.progress = newProgress;
                        downloader.notifyProgress(this.progress, downloader.downloadInfo.getName());
                    }
                    // Pausing returns before the rename, leaving the partial file in place for a
                    // later resume.
                    final int state = downloader.mState;
                    if (state == Downloader.PAUSE) {
                        downloader.notifyPaused(downloader.downloadInfo.getName());
                        return;
                    }
                }
                // 全部下载完成后，重命名为目标文件，再通知下载完成
                final boolean isRenameSuccess = downloader.renameToTarget(downloadingFile);
                if (isRenameSuccess) {
                    downloader.notifyFinished(downloader.downloadInfo.getName());
                } else {
                    // When the rename fails the partial file is deleted, so the next attempt
                    // starts from zero.
                    downloadingFile.delete();
                    downloader.callDownloadFailure(downloader.downloadInfo.getName(), FailureError.CREATEFILE_ERROR);
                }
            } else {
                downloader.callDownloadFailure(downloader.downloadInfo.getName(), FailureError.NETWORK_ERROR);
                return;
            }
        } catch (IOException e) {
            downloader.callDownloadFailure(downloader.downloadInfo.getName(), FailureError.NETWORK_ERROR);
        } catch (Exception e) {
            downloader.callDownloadFailure(downloader.downloadInfo.getName(), FailureError.NETWORK_ERROR);
        } finally {
            // Removal happens after the finish or failure callback has fired, so a listener still
            // sees isDownloading true inside that callback.
            DownloadManager2.getInstance().removeDownloader(this.downloader.downloadInfo.getName());
            try {
                if (istream != null) {
                    istream.close();
                }
                if (out != null) {
                    out.close();
                }
                if (httpConn != null) {
                    httpConn.disconnect();
                }
            } catch (Exception e) {
                // Close errors are only printed; the outcome was already reported.
                e.printStackTrace();
            }
        }
    }


}
