/*
 * Tracks theme download tasks by theme id and hands each one the current ThemeDownloadListener.
 * applyTheme and downloadTheme create and start tasks, and cancelTask and removeTask drop them.
 * getThemeState works out a row state from the task map and the theme's zip files on disk. The
 * single instance comes from getInstance.
 */
package com.obtatec.amiweathertheme.manager;

import com.obtatec.amiweathertheme.ThemeFileUtil;
import com.obtatec.framework.storage.MemoryMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ThemeManager {
	/**
	 * Static, so every instance shares it. An id's presence here is what getThemeState reports as
	 * downloading.
	 */
	private static Map themeTasks = new HashMap();
	private ThemeDownloadListener listener;
	
	public static ThemeManager getInstance() {
		return ThemeManagerHolder.instance;
	}

	private void attachListener(String theme, ThemeDownloadListener listener) {
		ThemeDownloadTask task = (ThemeDownloadTask) themeTasks.get(theme);
		if (task != null) {
			task.setListener(listener);
		}
	}
	
	private void attachAllListeners() {
		Set teams = themeTasks.keySet();
		ThemeDownloadTask task = null;
		Iterator it = teams.iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			task = (ThemeDownloadTask) themeTasks.get(key);
			task.setListener(listener);
		}
	}
	
	/**
	 * Stores the listener for later tasks and pushes it to every registered task. A new screen
	 * therefore receives events from downloads started earlier.
	 */
	public void setListener(ThemeDownloadListener listener) {
		this.listener = listener;
		attachAllListeners();
	}

	/**
	 * Registration comes before start because start may call removeTask on low memory, and that
	 * must find the entry. Any earlier task under the same id is replaced.
	 */
	public void applyTheme(ThemeInfo theme) {
		ThemeDownloadTask task = new ThemeDownloadTask(theme);
		task.setListener(listener);
		registerTask(theme.getThemeId(), task);
		task.start();
	}
	
	public void registerTask(String task, ThemeDownloadTask exec) {
		themeTasks.put(task, exec);
	}
	
	public boolean hasTask(String theme) {
		return themeTasks.containsKey(theme);
	}

	/**
	 * A null theme becomes the default theme, with the first download URL as its folder. An
	 * existing task only gets the listener reattached. Otherwise a download starts only when the
	 * downloaded zip is missing.
	 */
	public void downloadTheme(ThemeInfo theme) {
		if (theme == null) {
			theme = new ThemeInfo();
			theme.setThemeId(ThemeFileUtil.DEFAULT_THEME_NAME);
			theme.setFolder(ThemeFileUtil.DOWNLOAD_URLS[0]);
		}
		if (hasTask(theme.getThemeId())) {
			attachListener(theme.getThemeId(), listener);
		} else if (!ThemeFileUtil.fileExists(theme.getDownloadedPath())) {
			applyTheme(theme);
		}
	}

	/**
	 * The task is marked before removal. An unknown id leaves the map unchanged.
	 */
	public void cancelTask(String theme) {
		if (themeTasks != null) {
			ThemeDownloadTask task = (ThemeDownloadTask) themeTasks.get(theme);
			if (task != null) {
				task.markApplied();
			}
			themeTasks.remove(theme);
		}
	}

	/**
	 * Example for id x. A registered task gives DOWNLOADING. Otherwise, with storage available,
	 * x_downloaded.zip gives APPLYING when x is current and FAILED when it is not. Failing that,
	 * x_downloading.zip gives APPLIED. Anything else, including unavailable storage, gives READY.
	 */
	public int getThemeState(String theme) {
		int state = ThemeDownloadTask.STATE_READY;
		if (hasTask(theme)) {
			state = ThemeDownloadTask.STATE_DOWNLOADING;
		} else if (MemoryMonitor.getInstance().isStorageAvailable()) {
			String file = ThemeFileUtil.sBaseDir + theme + "_downloaded.zip";
			if (ThemeFileUtil.fileExists(file)) {
				state = ThemeStateManager.getInstance().isCurrentTheme(theme) 
						? ThemeDownloadTask.STATE_APPLYING : ThemeDownloadTask.STATE_FAILED;
			} else {
				file = ThemeFileUtil.sBaseDir + theme + "_downloading.zip";
				if (ThemeFileUtil.fileExists(file)) {
					state = ThemeDownloadTask.STATE_APPLIED;
				}
			}
		}
		return state;
	}

	public void removeTask(String themeId) {
		themeTasks.remove(themeId);
	}
}
