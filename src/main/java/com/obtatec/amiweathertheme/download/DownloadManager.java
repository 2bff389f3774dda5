/*
 * Tracks active theme downloads in a static map from name to Downloader, starts new downloads and
 * gives them a single listener. An entry lives from startDownload until its worker ends, fails or
 * pauses, so map membership is what isDownloading means. getStatus combines that map, the theme
 * manager and the files on storage into one Downloader state constant.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.EncryptUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
	/**
	 * Concurrent because worker threads remove entries while callers read and add them.
	 */
	private static Map downloaders = new ConcurrentHashMap();
	private DownloadListener listener;

	public static DownloadManager getInstance() {
		return DownloadManagerHolder.INSTANCE;
	}

	private void applyListenerToAll() {
		for (String name : (Set<String>) downloaders.keySet()) {
			((Downloader) downloaders.get(name)).setListener(listener);
		}
	}

	private void setListenerFor(String name, DownloadListener listener) {
		Downloader downloader = (Downloader) downloaders.get(name);
		if (downloader != null) {
			downloader.setListener(listener);
		}
	}

	/**
	 * Checks run in order and the first match wins: the applied theme is COMPLETED; with auto
	 * refresh disabled the current theme is UNKNOWN; a live entry is DOWNLOADING; on mounted
	 * storage a finished zip gives UNKNOWN and a partial file gives PAUSE; anything else is
	 * NOT_STARTED.
	 */
	public int getStatus(String name, String url) {
		if (ThemeDownloadManager.getInstance().isCurrentIdentify(name)) {
			return Downloader.STATE_COMPLETED;
		}

		if (AppConfig.isAutoRefreshDisabled() && name.equals(ThemeConfig.getCurrentTheme())) {
			return Downloader.STATE_UNKNOWN;
		}

		if (isDownloading(name)) {
			return Downloader.STATE_DOWNLOADING;
		}

		if (StorageManagerProxy.getInstance().isMounted()) {
			if (ThemeConfig.fileExists(ThemeConfig.getBaseDir() + name + ThemeConfig.DOWNLOADED_ZIP_SUFFIX)) {
				return Downloader.STATE_UNKNOWN;
			} else if (ThemeConfig.fileExists(ThemeConfig.getBaseDir() + name + ThemeConfig.DOWNLOADING_SUFFIX
					+ "_" + EncryptUtils.md5(url) + ThemeConfig.ZIP_SUFFIX)) {
				return Downloader.PAUSE;
			}
		}

		return Downloader.STATE_NOT_STARTED;
	}

	public void addDownloader(String name, Downloader downloader) {
		downloaders.put(name, downloader);
	}

	public void setListener(DownloadListener theListener) {
		listener = theListener;
		// Also pushed onto every live downloader so one listener receives all callbacks.
		applyListenerToAll();
	}

	public void startDownload(ThemeInfo item) {
		Downloader downloader = new Downloader(item);
		downloader.setListener(listener);
		// Registered before start so that start's early exits can remove it; an existing entry
		// with the same name is replaced.
		addDownloader(item.getName(), downloader);

		downloader.start();
	}
	
	public void ensureDownload(ThemeInfo item) {
		if (item == null) {
			// A null item means the current theme from its default URL.
			item = new ThemeInfo();
			item.setName(ThemeConfig.getCurrentTheme());
			item.setUrl(ThemeConfig.getDefaultUrl());
		}
		if (isDownloading(item.getName())) {
			// A running download continues; only the listener is reattached.
			setListenerFor(item.getName(), listener);
		} else if (!ThemeConfig.fileExists(item.getDownloadedPath())) {
			startDownload(item);
		}
	}

	public boolean isDownloading(String name) {
		return downloaders.containsKey(name);
	}

	public void pauseAndRemove(String name) {
		if (downloaders != null) {
			Downloader downloader = (Downloader) downloaders.get(name);
			if (downloader != null) {
				// This only sets a flag the worker checks after each chunk, and the partial file
				// stays for a resumed Range request; the entry is removed at once, so
				// isDownloading is false before the worker stops.
				downloader.pause();
			}
			downloaders.remove(name);
		}
	}

	public void removeDownloader(String name) {
		downloaders.remove(name);
	}
}
