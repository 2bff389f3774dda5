/*
 * Downloads the upgrade APK on a pool thread while holding a partial wake lock, and resumes from
 * any partial file already at the save path. run first reuses an existing file whose size and MD5
 * already match. Otherwise connect sends a ranged GET, appends to or rewrites the file, and
 * reports percentages through UpgradeManager.onDownloadProgress. Results go to onDownloadMessage:
 * success with the saved path, a verification error after deleting the file, or a download error.
 * The wake lock is released in run's finally block.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.Context;
import android.os.PowerManager;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.FileUtils;
import com.obtatec.framework.util.EncryptUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadRunnable implements Runnable {

	private DownloadParams params;
	private File targetFile;
	/**
	 * Stays null until acquire runs, and release checks for that.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Fetched from the singleton when the runnable is built; every progress and result message
	 * goes to it.
	 */
	private UpgradeManager manager = UpgradeManager.getInstance();

	public DownloadRunnable(DownloadParams params) {
		this.params = params;
	}

	/**
	 * 获取锁
	 */
	private void acquire() {
		// A partial wake lock keeps the CPU running while the screen may be off; the thread id in
		// the tag gives each worker's lock its own name.
		PowerManager pm = (PowerManager) AppComponents.APP_CONTEXT.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ApkDownloader"
				+ Thread.currentThread().getId());
		// Acquired with no timeout, so only release() in run's finally block frees it.
		wakeLock.acquire();
	}

	/**
	 * 连接
	 */
	private void connect() {
		// Starting offset for the Range header; it stays 0 when no partial file exists.
		long downloadedLength = 0;
		int status = 0;
		HttpURLConnection connection = null;
		InputStream is = null;
		RandomAccessFile raf = null;
		try {
			if (targetFile.exists()) {
				downloadedLength = targetFile.length();
			}
			URL apkUrl = new URL(params.url);
			connection = (HttpURLConnection) apkUrl.openConnection();
			connection.setRequestMethod("GET");
			// Asks the server to resume after the bytes already on disk, e.g. a 3,000,000-byte
			// partial file sends bytes=3000000-. A server that ignores ranges answers 200 with the
			// whole file, which is handled below.
			connection.addRequestProperty("Range", "bytes=" + downloadedLength + "-");
			connection.addRequestProperty("User-Agent",
					WeatherSettings.getImplName());
			connection.addRequestProperty("Content-Type", "application/zip");
			connection.setConnectTimeout(60000);
			connection.setReadTimeout(60000);
			connection.connect();
			// If reading the status throws, status stays 0 and the code falls through to the
			// download-error branch.
			try {
				status = connection.getResponseCode();
			} catch (IOException e) {
			}
			if (status == 200 || status == 206) {
				// For a 206 reply this is only the remaining length, which is why progress divides
				// by fileLength plus downloadedLength. An unknown length comes back as -1 and
				// fails the 5000-byte floor.
				int fileLength = connection.getContentLength();
				// Bodies under 5000 bytes count as failures; returning here still runs the finally
				// block that closes the connection.
				if (fileLength < 5000) {
					manager.onDownloadMessage(MessageFlags.FLAG_DOWNLOAD_ERROR, null);
					return;
				}
				if (!targetFile.exists()) {
					FileUtils.createParentDirs(params.savePath);
				}
				raf = new RandomAccessFile(
						params.savePath, "rwd");
				// A 200 reply carries the whole file, so any partial bytes are dropped and writing
				// restarts at offset 0.
				if (status == 200) {
					downloadedLength = 0;
					raf.setLength(0);
				}
				raf.seek(downloadedLength);
				is = connection.getInputStream();
				byte[] bts = new byte[4096];
				int len;
				// Total bytes on disk: the earlier partial plus what this response has added. It
				// is held as an int to match DownloadParams.fileSize.
				int segment = (int) downloadedLength;
				while ((len = is.read(bts)) != -1) {
					raf.write(bts, 0, len);
					segment += len;
					// Long arithmetic keeps segment*100 from overflowing. E.g. with 1,000,000
					// bytes present and 3,000,000 remaining, after 500,000 more bytes segment is
					// 1,500,000 and the percentage is 150,000,000 / 4,000,000 = 37.
					int percentage = (int) (segment * 100L / (fileLength + downloadedLength));
					// Sent for every 4 KB chunk; updateDownloadNotification skips any change of
					// one point or less.
					manager.onDownloadProgress(percentage);
				}
				// Both the byte count and the MD5 must match the server's record. On a mismatch
				// the file is deleted, so the next attempt starts from zero instead of resuming
				// from bad data.
				if (matchesExpectedSize(segment)
						&& EncryptUtils.checkMd5(params.savePath, params.md5)) {
					DownloadResult result = DownloadResult.obtain();
					result.savePath = params.savePath;
					manager.onDownloadMessage(MessageFlags.FLAG_DOWNLOAD_SUCCESS, result);
				} else {
					manager.onDownloadMessage(MessageFlags.FLAG_VERFY_ERROR, null);
					FileUtils.deleteFile(params.savePath);
				}

			} else {
				manager.onDownloadMessage(MessageFlags.FLAG_DOWNLOAD_ERROR, null);
			}
		} catch (IOException e) {
			manager.onDownloadMessage(MessageFlags.FLAG_DOWNLOAD_ERROR, null);
		} finally {
			// Errors while closing are swallowed, so they never produce a second result message.
			try {
				if (is != null) {
					is.close();
				}
				if (raf != null) {
					raf.close();
				}
				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception ignored) {
			}
		}
	}

	private boolean matchesExpectedSize(int segment) {
		// Exact comparison with the advertised apkSize; any difference counts as a mismatch.
		return params.fileSize == segment;
	}

	/**
	 * 释放锁
	 */
	private void release() {
		// The isHeld check avoids releasing a lock that is not held, which WakeLock rejects with
		// an exception.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	@Override
	public void run() {
		try {
			// BEGIN goes out before anything else; onDownloadMessage takes no action on it.
			manager.onDownloadMessage(MessageFlags.FLAG_DOWNLOAD_BEGIN, null);
			// Acquired inside the try, so the finally block frees it on every exit path.
			acquire();
			targetFile = new File(params.savePath);
			// A complete file from an earlier run is reused with no network call when both size
			// and MD5 match.
			if (targetFile.exists()) {
				int length = (int) targetFile.length();
				if (matchesExpectedSize(length)) {
					if (EncryptUtils.checkMd5(params.savePath, params.md5)) {
						DownloadResult result = DownloadResult.obtain();
						result.savePath = params.savePath;
						manager.onDownloadMessage(MessageFlags.FLAG_DOWNLOAD_SUCCESS, result);
						return;
					} else {
						// A full-size file with the wrong checksum is deleted, so connect does not
						// resume from it.
						boolean isSuccess = targetFile.delete();
						if (!isSuccess) {

						}
					}

				}
			}
			// Reached when there is no file, a partial file, or a full-size file that failed the
			// MD5 check; connect resumes from whatever length remains.
			connect();
		} finally {
			release();
		}
	}
}
