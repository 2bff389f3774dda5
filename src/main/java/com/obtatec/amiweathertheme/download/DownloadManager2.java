/*
 * Singleton that tracks active downloads in a static concurrent map keyed by theme name; being in
 * the map is exactly what isDownloading means. startDownload builds a Downloader, gives it the
 * current listener, registers it and starts it, and DownloadTask removes the entry when its run
 * ends, while pauseDownload removes it at once. setListener pushes one listener onto every
 * registered downloader so a new listener receives callbacks from downloads already running.
 * getDownloadState combines the map with files found on storage.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.amiweathertheme.ThemeUtil;
import com.obtatec.framework.storage.StorageFacade;
import com.obtatec.framework.support.StringHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager2 {

	/**
	 * One downloader per theme name; adding a second one under the same name replaces the first.
	 */
	private static Map downloaderMap = new ConcurrentHashMap<String, Downloader>();
	private DownloadListener2 listener;
	private static final DownloadManager2 INSTANCE = new DownloadManager2();

	public static DownloadManager2 getInstance() {
		return INSTANCE;
	}

	private void applyListenerToAll() {
		Iterator it = downloaderMap.keySet().iterator();
		while (it.hasNext()) {
			Downloader downloader = (Downloader)downloaderMap.get(it.next());
			downloader.setListener(listener);
		}
	}
	private void setDownloaderListener(String themeName, DownloadListener2 listener) {
		Downloader downloader = (Downloader)downloaderMap.get(themeName);
		if (downloader != null) {
			downloader.setListener(listener);
		}
	}

	/**
	 * Checks in order: flagged default theme is completed only if current, else failed; a
	 * registered downloader means running; with storage mounted, a finished zip gives completed if
	 * current theme else failed, a partial file for this exact URL gives PAUSE, and nothing gives
	 * idle. Example: theme_3 not registered, no finished zip, but theme_3_downloading_<hash>.zip
	 * present gives PAUSE.
	 */
	public int getDownloadState(String themeName, String url) {
		int state = Downloader.STATE_FAILED;
		if (FeatureFlags.isFeature1Enabled() && themeName.equals(ThemeUtil.DEFAULT_THEME_NAME)) {
			if(ThemeManager.getInstance().isCurrentTheme(themeName)){
				state = Downloader.STATE_COMPLETED;
			}
		} else {
			if (isDownloading(themeName)) {
				state =  Downloader.STATE_RUNNING;
			} else {
				if (StorageFacade.getInstance().isMounted()) {
					String downloadedZipPath = ThemeUtil.getBaseDir() + themeName + ThemeUtil.DOWNLOADED_ZIP_SUFFIX;
					if (ThemeUtil.isFileExists(downloadedZipPath)) {
						if(ThemeManager.getInstance().isCurrentTheme(themeName)){
							state = Downloader.STATE_COMPLETED;
						}else{
							state = Downloader.STATE_FAILED;
						}
						return state;
					} else {
						String downloadingZipPath = ThemeUtil.getBaseDir() + themeName + ThemeUtil.DOWNLOADING_SUFFIX + "_" + StringHelper.getHashKey(url) + ThemeUtil.ZIP_SUFFIX;
						if (ThemeUtil.isFileExists(downloadingZipPath)) {
							state = Downloader.PAUSE;
						}
						else {
							state =  Downloader.STATE_IDLE;
						}
					}

				} else {
					state = Downloader.STATE_IDLE;
				}

			}
		}
		return state;
	}

	public void addDownloader(String themeName, Downloader downloader) {
		downloaderMap.put(themeName, downloader);
	}

	public void setListener(DownloadListener2 listener){
		this.listener = listener;
		applyListenerToAll();
	}

	public void startDownload(DownloadInfo downloadInfo) {
		Downloader downloader = new Downloader(downloadInfo);
		downloader.setListener(listener);
		addDownloader(downloadInfo.getName(), downloader);
		downloader.start();
	}

	/*
	 * 确保下载开启
	 */
	public void ensureDownload(DownloadInfo downloadInfo ) {
		// A null argument falls back to the default theme and the first download URL.
		if(downloadInfo == null){
					downloadInfo = new DownloadInfo();
					downloadInfo.setName(ThemeUtil.DEFAULT_THEME_NAME);
					downloadInfo.setUrl(ThemeUtil.getDownloadUrls()[0]);
				}
		// A running download only gets the current listener; otherwise a download starts only when
		// the target file is missing, and if it already exists nothing happens.
		if (isDownloading(downloadInfo.getName())){ // 若主题正在下载中
			setDownloaderListener(downloadInfo.getName(), listener);
		}else { // 若主题未在下载中
			 if (!ThemeUtil.isFileExists(downloadInfo.getTargetPath())) {// 主题文件尚未下载
				startDownload(downloadInfo);
				return;
			}
		}

	}

	public boolean isDownloading(String themeName) {
		return downloaderMap.containsKey(themeName);
	}

	/**
	 * The entry is removed even when no downloader was registered, so isDownloading turns false
	 * right away.
	 */
	public void pauseDownload(String themeName) {
		if (downloaderMap != null) {
			Downloader downloader = (Downloader)downloaderMap.get(themeName);
			if (downloader != null)
				downloader.pause();
			downloaderMap.remove(themeName);
		}
	}

	public void removeDownloader(String themeName){
		downloaderMap.remove(themeName);
	}

}
