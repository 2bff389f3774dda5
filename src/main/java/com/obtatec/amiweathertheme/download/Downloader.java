/*
 * Represents one theme download: it holds the ThemeInfo, a volatile state and the listener, and
 * hands the transfer to a DownloadWorker on the shared background pool. The worker calls back into
 * the package-private notify methods, which log, forward to the listener and, on completion, may
 * apply the theme. pause only changes the state, and the worker notices this between chunks.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.executor.ThreadPools;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.quarivan.constants.ChannelStatKeys;

import java.io.File;
import java.io.IOException;

public class Downloader implements AppComponents {
	private static final String TAG = "Downloader";
	private static final int CONNECT_TIMEOUT_MS = 60000;

	/**
	 * Values reported by DownloadManager.getStatus; here mState itself only takes NOT_STARTED,
	 * DOWNLOADING and PAUSE.
	 */
	public static final int PAUSE = 5;
	public static final int STATE_COMPLETED = 3;
	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_NOT_STARTED = 2;
	public static final int STATE_UNKNOWN = 4;

	/**
	 * Volatile because pause() runs on the caller's thread while the worker thread reads it.
	 */
	volatile int mState;
	ThemeInfo item;
	private DownloadListener listener;
	private int progress;

	public enum FailureError {
		NETWORK_ERROR, LOW_MEMORY,CREATEFILE_ERROR
	}

	public Downloader(ThemeInfo downloadItem) {
		mState = STATE_NOT_STARTED;
		item = downloadItem;
	}

	final void notifyFailure(String name, FailureError error) {
		Logger.printLog(TAG, "callDownloadFailure error = " + error.name() + ", name = " + name);
		if (listener != null) {
			listener.onFailure(name, error);
		}
	}

	final void notifyCompleted(String name) {
		com.obtatec.quarivan.constants.Logger.onEventWithLabel(context, ChannelStatKeys.dthKey, name);

		if (listener != null) {
			listener.onCompleted(name);
		}
		// Applied only when this is the current theme and no current theme is in place yet.
		if (name.equals(ThemeConfig.getCurrentTheme())
				&& !ThemeDownloadManager.getInstance().hasCurrentTheme()) {
			ThemeDownloadManager.getInstance().applyTheme(item);
		}
	}

	final void notifyStopped(String name) {
		if (listener != null) {
			listener.onStopped(name);
		}
	}

	final void notifyProgress(int percent, String name) {
		Logger.printLog(TAG, "callSetProgress progress = " + percent + ", name = " + name);
		// Forwards only a percent that differs from the last one forwarded; the last value is
		// recorded only when a listener is set.
		if (listener != null && this.progress != percent) {
			listener.onProgress(percent, name);
			this.progress = percent;
		}
	}

	final boolean renameToTarget(File sourceFile) {
		return sourceFile.renameTo(new File(item.getDownloadedPath()));
	}

	/**
	 * Returns true only when the parent exists or mkdirs creates it, and createNewFile then
	 * creates the file; failed is true while each step succeeds.
	 */
	final boolean createFileIfNeeded(File file) {
		boolean failed = false;
		File parent = file.getParentFile();
		if (!parent.exists()) {
			failed = parent.mkdirs();
		} else {
			failed = true;
		}
		if (failed) {
			try {
				failed = file.createNewFile();
			} catch (IOException e) {
				failed = false;
			}
		}
		return failed;
	}

	public void start() {
		// Low storage fails at once and drops the entry registered by
		// DownloadManager.startDownload.
		if (StorageManagerProxy.getInstance().isSpaceLow()) {
			notifyFailure(item.getName(), FailureError.LOW_MEMORY);
			DownloadManager.getInstance().removeDownloader(item.getName());
			return;
		}
		// A repeated start submits no second worker and removes the name from DownloadManager.
		if (this.mState == STATE_DOWNLOADING) {
			DownloadManager.getInstance().removeDownloader(item.getName());
			return;
		}
		// From NOT_STARTED or PAUSE a worker is submitted, and it resumes from any partial file.
		mState = STATE_DOWNLOADING;
		ThreadPools.executeOnBackgroundPool(new DownloadWorker(this));
	}

	public void setListener(DownloadListener downloadListener) {
		listener = downloadListener;
	}

	public void pause() {
		mState = PAUSE;
	}
}
