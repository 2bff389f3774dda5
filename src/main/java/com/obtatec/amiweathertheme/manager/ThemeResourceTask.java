/*
 * Extracts two raw resources into the video directory. It then zips that directory into the
 * default theme's archive. The theme is reset only when zipping succeeds.
 */
package com.obtatec.amiweathertheme.manager;

import com.obtatec.quarivan.video.VideoConfig;
import com.obtatec.quarivan.video.ZipUtils;
import com.obtatec.amiweathertheme.ThemeFileUtil;

class ThemeResourceTask implements Runnable {
	
	final ThemeStateManager manager;

	ThemeResourceTask(ThemeStateManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void run() {
		// raw theme resources bundled with the app
		manager.extractRawTheme(2131427333, VideoConfig.videoBaseDir);
		manager.extractRawTheme(2131427329, VideoConfig.videoBaseDir);
        // A failed zip leaves the current theme untouched.
        if (ZipUtils.zip(VideoConfig.videoBaseDir, ThemeFileUtil.DEFAULT_THEME_PATH)) {
            manager.resetTheme();
        }
	}
}
