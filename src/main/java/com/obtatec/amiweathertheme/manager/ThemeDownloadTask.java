/*
 * One theme's download job. Its status starts as READY and becomes DOWNLOADING when start hands
 * the work to a bounded thread pool. cancelTask sets it through markApplied. Events reach an
 * optional ThemeDownloadListener, and every notifier skips silently when no listener is set. When
 * the default theme finishes and ThemeStateManager.checkVideoFile passes, the theme is passed to
 * ThemeStateManager.whenReady.
 */
package com.obtatec.amiweathertheme.manager;

import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.amiweathertheme.ThemeFileUtil;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.storage.MemoryMonitor;
import com.obtatec.framework.thread.ThreadPools;

import java.io.File;
import java.io.IOException;

public class ThemeDownloadTask implements AppConstants {

	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_READY = 2;
	public static final int STATE_APPLYING = 3;
	public static final int STATE_FAILED = 4;
	public static final int STATE_APPLIED = 5;
	
	/**
	 * One minute, written as 60 × 1000 ms.
	 */
	private static final int TIMEOUT_MS = 60 * 1000;

	private ThemeDownloadListener listener;

	// last state reported to the listener
	private int state;
	
	/**
	 * Lifecycle status read by start, separate from state, which only deduplicates listener
	 * notifications.
	 */
	volatile int status = STATE_READY;
	ThemeInfo theme;

	public ThemeDownloadTask(ThemeInfo theme) {
		this.theme = theme;
	}

	/**
	 * Reports a state only when it differs from the last one sent. With no listener, nothing is
	 * recorded, so the first state after attaching is always sent.
	 */
	void notifyState(int state, String name) {
		if (listener != null && this.state != state) {
			listener.onStateChanged(state, name);
			this.state = state;
		}
	}

	void onDownloadDone(String identify) {
		StatTracker.trackEventWithLabel(appContext,
				ActionConstants.DOWNLOAD_THEME_KEY, identify);
		if (listener != null) {
			listener.onDownloaded(identify);
		}
		if (identify.equals(ThemeFileUtil.DEFAULT_THEME_NAME) &&
				 ThemeStateManager.getInstance().checkVideoFile()) {
			ThemeStateManager.getInstance().whenReady(this.theme);
		}
	}

	void notifyError(String identify, DownloadError err) {
		if (listener != null) {
			listener.onError(identify, err);
		}
	}

	/**
	 * Moves the file to the theme's downloaded path. The result is File.renameTo's, so a failed
	 * move returns false without throwing.
	 */
	boolean renameToDownloaded(File file) {
		File fileDownloaded = new File(theme.getDownloadedPath());
		return file.renameTo(fileDownloaded);
	}

	void notifyCancelled(String identify) {
		if (listener != null) {
			listener.onCancelled(identify);
		}
	}

	/**
	 * Creates missing parent directories first. Returns false if they cannot be made, if the file
	 * already exists, or if createNewFile throws an IOException.
	 */
	boolean createFile(File file) {
		boolean created = false;
		File dir = file.getParentFile();
		if (dir.exists() || dir.mkdirs()) {
			try {
				created = file.createNewFile();
			} catch (IOException e) {
			}
		}
		return created;
	}

	public void markApplied() {
		status = STATE_APPLIED;
	}
	
	public void setListener(ThemeDownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * Low memory reports LOW_MEMORY and drops the registration. A second start on a task that is
	 * already downloading just unregisters it.
	 */
	public void start() {
		if (MemoryMonitor.getInstance().isLowMemory()) {
			notifyError(theme.getThemeId(), DownloadError.LOW_MEMORY);
			ThemeManager.getInstance().removeTask(theme.getThemeId());
		} else if (status == STATE_DOWNLOADING){
			ThemeManager.getInstance().removeTask(theme.getThemeId());
			return;
		}else {
			status = STATE_DOWNLOADING;
			ThreadPools.executeBounded(new DownloadTask(this));
		}
	}
	
}
