/*
 * Runs one theme download on a background thread for its owning Downloader, resuming from any
 * partial file on disk. It requests the remaining bytes with a Range header and writes them at the
 * file's end. It reports each change in whole percent and stops early when the owner's state
 * becomes PAUSE. A finished file is renamed to the item's downloaded path, and every exit removes
 * the owner from DownloadManager.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.quarivan.framework.settings.WeatherSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadWorker implements Runnable {
	final Downloader owner;

	private int progress;
	private long downloadedBytes;
	/**
	 * The full file length: bytes already on disk plus the response's content length.
	 */
	private long allSize;

	public DownloadWorker(Downloader d) {
		super();
		this.owner = d;
	}

	@Override
	public void run() {
		InputStream in = null;
		RandomAccessFile out = null;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(owner.item.getUrl());
			File file = new File(owner.item.getDownloadingPath());
			// A missing file starts from zero; an existing one is resumed at its length.
			if (!file.exists()) {
				if (!owner.createFileIfNeeded(file)) {
					owner.notifyFailure(owner.item.getName(), Downloader.FailureError.CREATEFILE_ERROR);
					return;
				}
			}
			// 获取当前文件大小
			downloadedBytes = file.length();
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(60000);
			conn.addRequestProperty("User-Agent", WeatherSettings.getImplName());
			conn.addRequestProperty("Content-Type", "application/zip");
			conn.setRequestProperty("Accept-Encoding", "identity");
			if (downloadedBytes > 0) {
				// For example, a 300-byte partial file asks for bytes=300-.
				conn.setRequestProperty("Range", "bytes=" + downloadedBytes + "-");
			}

			out = new RandomAccessFile(file, "rwd");
			out.seek(downloadedBytes);

			conn.connect();

			int statusCode = 0;
			try {
				statusCode = conn.getResponseCode();

			} catch (IOException e) {
				owner.notifyFailure(owner.item.getName(), Downloader.FailureError.NETWORK_ERROR);
				return;
			}
			// 200 carries the full body and 206 a partial one; any other status fails.
			if (statusCode != 200 && statusCode != 206) {
				owner.notifyFailure(owner.item.getName(), Downloader.FailureError.NETWORK_ERROR);
				return;
			} else {
				// A missing or zero length fails, because allSize and the percentages depend on
				// it.
				if (conn.getContentLength() <= 0) {
					owner.notifyFailure(owner.item.getName(), Downloader.FailureError.NETWORK_ERROR);
					return;
				}
				// The server ignored Range and sent the whole file, so the partial data is
				// discarded and writing restarts at 0.
				if (statusCode == 200) {
					downloadedBytes = 0;
					out.setLength(0);
					out.seek(0);
				}
				allSize = downloadedBytes + conn.getContentLength();
				in = conn.getInputStream();
				int count = 0;
				byte[] bytes = new byte[2048];
				while ((count = in.read(bytes)) != -1) {
					out.write(bytes, 0, count);
					downloadedBytes = downloadedBytes + count;
					// Computed in long before the cast: 300 bytes on disk plus a 700-byte 206 body
					// gives allSize 1000, and after 200 more bytes this is 500*100/1000 = 50.
					int percent = (int) (downloadedBytes * 100 / allSize);
					if (percent != progress) {
						progress = percent;
						owner.notifyProgress(progress, owner.item.getName());
					}
					// Checked after each chunk is written, so a pause takes effect after at most
					// one more read, and the partial file is kept.
					if (owner.mState == Downloader.PAUSE) {
						owner.notifyStopped(owner.item.getName());
						return;
					}
				}
				if (owner.renameToTarget(file)) {
					owner.notifyCompleted(owner.item.getName());
				} else {
					// A failed rename deletes the partial file, so the next attempt starts from
					// zero.
					file.delete();
					owner.notifyFailure(owner.item.getName(), Downloader.FailureError.CREATEFILE_ERROR);
				}
			}
		} catch (IOException e) {
			owner.notifyFailure(owner.item.getName(), Downloader.FailureError.NETWORK_ERROR);
		} catch (Exception e) {
			owner.notifyFailure(owner.item.getName(), Downloader.FailureError.NETWORK_ERROR);
		} finally {
			// Runs on every exit, including a pause and the early returns.
			DownloadManager.getInstance().removeDownloader(owner.item.getName());
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
