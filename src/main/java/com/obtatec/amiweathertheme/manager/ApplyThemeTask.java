/*
 * Applies a downloaded theme in the background while setting manager.running. It saves the theme
 * id, clears the video directory and unzips the theme's downloaded zip into it. On success it
 * reloads VideoConfig and the theme properties, then notifies the type. Failure goes to
 * dealApplyError. Every registered ThemeStateListener then receives the result, and only a success
 * is tracked and saved.
 */
package com.obtatec.amiweathertheme.manager;

import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.quarivan.video.VideoConfig;
import com.obtatec.quarivan.video.ZipUtils;
import com.obtatec.amiweathertheme.ThemeFileUtil;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

class ApplyThemeTask implements Runnable {

	final ThemeStateManager manager;
	
	private ThemeInfo theme;

	public ApplyThemeTask(ThemeStateManager manager, ThemeInfo theme) {
		this.manager = manager;
		this.theme = theme;
	}

	@Override
	public void run() {
		manager.running.set(true);
		manager.saveIdentifier(theme.getThemeId());
		// The directory is wiped before unzipping, so files from the previous theme cannot survive
		// into this one.
		ThemeFileUtil.deleteRecursively(VideoConfig.videoBaseDir);
		boolean isNotDefaultTheme = !theme.getThemeId().equals(ThemeFileUtil.DEFAULT_THEME_NAME);
		Logger.verbose("ThemeManager", "isNotDefaultTheme = "
				+ isNotDefaultTheme);
		boolean result = false;
		if (!ZipUtils.unzip(theme.getDownloadedPath(), VideoConfig.videoBaseDir,
				isNotDefaultTheme)) {
			Logger.verbose("ThemeManager",
					"zip  failed " + theme.getDownloadedPath());
			manager.dealApplyError();
		} else {
			VideoConfig.reload();
			manager.properties = manager.loadProperties(VideoConfig.videoBaseDir
					+ "theme_config.properties");
			manager.notifyTypeIfKnown(theme);
			result = true;
		}
		Logger.verbose("ThemeManager", "ApplyThemeTask result = " + result);
		// Set only for the default theme, and only when the manager reports it as current after
		// the attempt. Every other theme passes false.
		boolean isToast = false;
		if (theme.getThemeId().equals(ThemeFileUtil.DEFAULT_THEME_NAME)) {
			isToast = manager.isCurrentTheme(theme.getThemeId());
		}
		Logger.verbose("ThemeManager", "isToast " + isToast);
		// Holds the listeners lock while delivering, so listeners cannot be added or removed
		// mid-loop.
		synchronized (manager.listeners) {
			for (ThemeStateListener l : manager.listeners) {
				l.onApplyResult(result, isToast, theme.getState());
			}
		}
		if (result) {
			StatTracker.trackEventWithLabel(AppConstants.appContext,ActionConstants.APPLY_THEME_KEY, theme.getThemeId());
			manager.saveIdentifiersAndType(theme.getState());
		}
		manager.running.set(false);
	}
}
