/*
 * Downloads an APK over HTTP on the calling thread, resumes from any partial file, and reports
 * each stage to UpgradeManager. run sends a begin message, holds a partial wake lock throughout,
 * and skips the network when an existing file already matches the expected size and MD5. Otherwise
 * it calls connect, which requests the remaining byte range, appends to the file, posts percentage
 * progress, and checks size and MD5 before reporting success or a verify error. Every failure is
 * reported through handleDownloadMessage, and the wake lock is released in finally.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.Context;
import android.os.PowerManager;

import com.obtatec.quarivan.framework.settings.SettingsManager;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.support.FileUtils;
import com.obtatec.framework.support.FileVerifier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask implements Runnable {

    private DownloadInfo info;

    public DownloadTask(DownloadInfo info) {
        this.info = info;
    }

    private PowerManager.WakeLock wakeLock;
    private File saveFile;
    /**
     * Taken once at construction, so every message and progress update from this task goes to this
     * singleton.
     */
    private UpgradeManager upgradeManager = UpgradeManager.getInstance();

    private void acquire() {
        PowerManager powerManage = (PowerManager) AppContextHolder.appContext
                .getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off during the download, and
        // its tag carries the thread id.
        wakeLock = powerManage.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "ApkDownloader" + Thread.currentThread().getId());
        wakeLock.acquire();
    }

    private void connect() {
        HttpURLConnection conn = null;
        InputStream is = null;
        RandomAccessFile raf = null;
        try {
            long skipSize = 0;

            // The length of the existing file becomes the resume offset, so 3,145,728 bytes
            // already on disk sends Range bytes=3145728-.
            if (saveFile.exists()) {
                skipSize = saveFile.length();
            }
            URL url = new URL(info.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.addRequestProperty("Range", "bytes=" + skipSize + "-");
            conn.addRequestProperty("User-Agent", SettingsManager.getUAString());
            conn.addRequestProperty("Content-Type", "application/zip");
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.connect();
            // Stays 0 if reading the response code throws, which falls through to the
            // download-error branch.
            int responseCode = 0;

            try {
                responseCode = conn.getResponseCode();
                Logger.v("ApkDownloader",
                        "responseCode = " + responseCode + " url " + info.url);
            } catch (IOException e1) {
                Logger.v("ApkDownloader", "e.toString() = "
                        + e1.toString());
            }

            if (responseCode == 200 || responseCode == 206) {
                // A 200 means the server ignored the Range header and is sending the whole file,
                // so writing restarts at offset 0.
                if (responseCode == 200) {
                    skipSize = 0;
                }
                int apkLength = conn.getContentLength();
                Logger.v("ApkDownloader", "apkLength = " + apkLength);
                // On a 206 this is the remaining length, and it is -1 when the server sends none.
                // Anything below 5000 bytes is reported as an error.
                if (apkLength < 5000) {
                    upgradeManager.handleDownloadMessage(
                            MessageFlags.FLAG_DOWNLOAD_ERROR, null);
                    return;
                }
                Logger.v("ApkDownloader", "mInfo.savePath = "
                        + info.savePath);
                // 创建文件
                if (!saveFile.exists()) {
                    FileUtils.prepareFile(info.savePath);
                }

                // The "rwd" mode writes file content to storage synchronously.
                raf = new RandomAccessFile(info.savePath, "rwd");
                // Truncates the file to the resume offset, which clears it entirely after a 200,
                // and places writes there.
                raf.setLength(skipSize);
                raf.seek(skipSize);

                // 下载部分
                is = conn.getInputStream();
                byte[] buffer = new byte[4 * 1024];
                int len;
                // Counts bytes in the file, including the skipped prefix.
                int loaded = (int) skipSize;
                while ((len = is.read(buffer)) != -1) {
                    raf.write(buffer, 0, len);
                    loaded += len;
                    // Gives the percentage of the whole file. With 1,000,000 bytes skipped and
                    // 3,000,000 remaining, after 500,000 more bytes loaded is 1,500,000 and
                    // progress is 150,000,000 / 4,000,000 = 37. The long multiplication keeps the
                    // product from overflowing an int.
                    int progress = (int) (loaded * 100L / (skipSize + apkLength));
                    Logger.v("ApkDownloader", "progress is " + progress);
                    upgradeManager.postProgress(progress);
                }

                // The size must equal info.fileSize exactly before the MD5 is checked. If either
                // check fails the file is deleted, so the next attempt starts from zero.
                if (verifySize(loaded)
                        && FileVerifier.verify(info.savePath, info.md5)) {// 校验文件
                    UpgradeRequest request = UpgradeRequest.create();
                    request.data = info.savePath;
                    upgradeManager.handleDownloadMessage(
                            MessageFlags.FLAG_DOWNLOAD_SUCCESS, request);
                } else {
                    upgradeManager.handleDownloadMessage(
                            MessageFlags.FLAG_VERFY_ERROR, null);
                    FileUtils.deleteFile(info.savePath);
                }

            } else {
                upgradeManager.handleDownloadMessage(
                        MessageFlags.FLAG_DOWNLOAD_ERROR, null);
            }
        } catch (IOException e) {

            // Connection failures, 60-second timeouts and write errors all end up here as a
            // download error.
            Logger.e("ApkDownloader", "download error ", e);
            upgradeManager.handleDownloadMessage(
                    MessageFlags.FLAG_DOWNLOAD_ERROR, null);

        } finally {
            // Closes the stream, the file and the connection in that order. An exception while
            // closing one skips the rest.
            try {
                if (is != null)
                    is.close();
                if (raf != null)
                    raf.close();
                if (conn != null)
                    conn.disconnect();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    private boolean verifySize(int fileSize) {
        return info.fileSize == fileSize;
    }

    private void release() {
        // The guard lets release run safely when acquire never ran or the lock was already
        // released.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void run() {
        try {
            // Sent before any checks, so a cached file that finishes at once still produces a
            // begin message.
            upgradeManager.handleDownloadMessage(
                    MessageFlags.FLAG_DOWNLOAD_BEGIN, null);
            acquire();
            saveFile = new File(info.savePath);
            // A file of the full size that also passes MD5 is reused with no network access.
            if (saveFile.exists() && verifySize((int) saveFile.length())) {
                if (FileVerifier.verify(info.savePath, info.md5)) {// 校验文件
                    UpgradeRequest request = UpgradeRequest.create();
                    request.data = info.savePath;
                    upgradeManager.handleDownloadMessage(
                            MessageFlags.FLAG_DOWNLOAD_SUCCESS, request);
                    return;
                } else {
                    // A full-size file with a wrong MD5 is deleted so that connect starts over
                    // instead of requesting a range past its end. A shorter file is kept and
                    // resumed.
                    if (saveFile.delete()) {
                        Logger.v("ApkDownloader", "file delete success "
                                + info.savePath);
                    }
                }
            }
            connect();
        } finally {
            release();
        }
    }
}
