/*
 * Downloads an upgrade APK on a background thread, resuming a partial file where it can, and
 * reports each stage to the shared UpgradeManager through handleResult. run reports the begin flag
 * and takes a partial wake lock. It then either re-verifies a complete file on disk or calls
 * downloadApk. downloadApk streams the HTTP body into the file at the resume offset and pushes
 * percentage progress through notifyProgress. It then checks the total size and MD5 before it
 * reports success or a verify error.
 */
package com.obtatec.quarivan.framework.upgrade;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.device.EncryptUtils;
import com.obtatec.framework.device.FileUtils;
import com.obtatec.framework.log.Logger;

class ApkDownloadTask implements Runnable {
    private static final String TAG = "ApkDownloader";

	private DownloadInfo info;
    private UpgradeManager manager = UpgradeManager.getInstance();
    private WakeLock wakeLock;
    /**
     * Set by run before downloadApk, which reads it to find the resume offset.
     */
    private File savedFile;
	
    public ApkDownloadTask(DownloadInfo downloadInfo) {
    	info = downloadInfo;
    }
    
    private void acquireWakeLock() {
        // 禁用各个睡眠状态
        final PowerManager pm = (PowerManager) AppConstants.appContext
                .getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off, and the thread id
        // gives each download thread its own tag.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ApkDownloader"
                + Thread.currentThread().getId());
        wakeLock.acquire();
    }
    
    private boolean isExpectedSize(int fileSize) {
        return info.size == fileSize;
    }
    
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
    
    private void downloadApk() {
    	// Stays 0 when reading the response code throws, and the check below treats 0 as a
    	// download error.
    	final int RESPONSE_CODE_NOT_FETCHED = 0;
        long fileSize = 0;
        RandomAccessFile apkFileStream = null;
        InputStream webFileStream = null;
        HttpURLConnection connection = null;
        
        try {
            // The bytes already on disk become the resume offset, e.g. a 1,000,000-byte partial
            // file asks for bytes=1000000-.
            fileSize = (savedFile.exists()) ? savedFile.length() : 0; 
            connection = (HttpURLConnection) new URL(info.url).openConnection();
            connection.setRequestMethod("GET");
            connection.addRequestProperty("Range", "bytes=" + fileSize + "-");
            connection.addRequestProperty("User-Agent", WeatherSettings.getImplName());
            connection.addRequestProperty("Content-Type", "application/zip");
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);
            connection.connect();
            int responseCode = RESPONSE_CODE_NOT_FETCHED;
            try {
                responseCode = connection.getResponseCode();
                Logger.verbose(TAG, "responseCode = " + responseCode + " url " + info.url);
            } catch (IOException e) {
                Logger.verbose(TAG, "e.toString() = " + e.toString());
            }
            if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                manager.handleResult(DownloadFlag.FLAG_DOWNLOAD_ERROR, null);
            } else {
                // A 200 means the server ignored the range and is sending the whole file, so
                // writing restarts at offset 0.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    fileSize = 0;
                }
                int apkLength = connection.getContentLength();
                Logger.verbose(TAG, "apkLength = " + apkLength);
                // A body under 5000 bytes, or an unknown length of -1, is reported as a download
                // error and the file is not touched.
                if (apkLength >= 5000) {
                    Logger.verbose(TAG, "mInfo.savePath = " + info.savePath);
                    if (!savedFile.exists()) {
                        FileUtils.createFile(info.savePath);
                    }
                    apkFileStream = new RandomAccessFile(info.savePath, "rwd");
                    // Truncating to the offset drops any stale bytes past it, or empties the file
                    // when a full body is coming.
                    apkFileStream.setLength(fileSize);
                    apkFileStream.seek(fileSize);
                    webFileStream = connection.getInputStream();
                    int progress = 0;
                    int progressTotal = (int) (fileSize);
                    byte buffer[] = new byte[1024 * 4];
                    int readByteSize = -1;
                    while ((readByteSize = webFileStream.read(buffer)) != -1) {
                        apkFileStream.write(buffer, 0, readByteSize);
                        progressTotal += readByteSize;
                        // Percent of the whole file, e.g. resuming at 1,000,000 with
                        // Content-Length 3,000,000 and 500,000 bytes read, progressTotal is
                        // 1,500,000 and progress is 1,500,000*100/4,000,000 = 37; the long
                        // multiply avoids int overflow.
                        progress = (int) (progressTotal * 100L / (apkLength + fileSize));
                        Logger.verbose(TAG, "progress is " + progress);
                        manager.notifyProgress(progress);
                    }
                    // progressTotal counts the resume offset plus the bytes read, so it must equal
                    // info.size exactly before the MD5 check runs.
                    if (isExpectedSize(progressTotal) && EncryptUtils.verifyFileMd5(info.savePath, info.md5)) {
                    	DownloadResult result = DownloadResult.create();
                    	result.filePath = info.savePath;
                    	manager.handleResult(DownloadFlag.FLAG_DOWNLOAD_SUCCESS, result);
                    } else {
                    	// A failed check deletes the file, so the next run starts from scratch
                    	// instead of resuming bad data.
                    	manager.handleResult(DownloadFlag.FLAG_VERFY_ERROR, null);
                        FileUtils.deleteFile(info.savePath);
                    }
                } else {
                    manager.handleResult(DownloadFlag.FLAG_DOWNLOAD_ERROR, null);
                }
            }
        } catch (IOException e) {
            Logger.debug(TAG, "download error ", e);
            manager.handleResult(DownloadFlag.FLAG_DOWNLOAD_ERROR, null);
        } finally {
            // 任一步关闭失败时，后面的资源不再处理
            try {
                if (webFileStream != null) {
                    webFileStream.close();
                }
                if (apkFileStream != null) {
                    apkFileStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
            }
        }
    }
    
	@Override
    public void run() {
        try {
        	manager.handleResult(DownloadFlag.FLAG_DOWNLOAD_BEGIN, null);
            acquireWakeLock();
            savedFile = new File(info.savePath);
            // A missing or wrong-sized file goes to downloadApk, which resumes from whatever
            // length exists; only an exact-size file skips the network.
            if ((!savedFile.exists()) || !(isExpectedSize((int) savedFile.length()))) {
                downloadApk();
            } else {
				// An exact-size file is still hashed; on a mismatch it is deleted and the whole
				// APK is downloaded again.
				if (EncryptUtils.verifyFileMd5(info.savePath, info.md5)) {
					DownloadResult result = DownloadResult.create();
					result.filePath = info.savePath;
					manager.handleResult(DownloadFlag.FLAG_DOWNLOAD_SUCCESS, result);
				} else {
					savedFile.delete();	
					downloadApk();
				}
            }

            releaseWakeLock();
        } finally {
            releaseWakeLock(); // Make sure the wake lock is released.
        }
    }
}
