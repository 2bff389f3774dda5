/*
 * Queries the lock-screen settings provider and copies three flags from the first row into the
 * observer's WallpaperSettings. It runs on a pool thread, which is why those fields are volatile.
 */
package com.obtatec.amiweatherlock.framework;

import android.database.Cursor;

import com.obtatec.framework.util.StringUtils;

class SettingsQueryTask implements Runnable {
	final SettingsObserver observer;

	SettingsQueryTask(SettingsObserver observer) {
		this.observer = observer;
	}

	@Override
	public void run() {
		Cursor cursor = WallpaperSettings.querySettings();
		Logger.debug("LockSettingBean", "cursor " + cursor);
		// With no cursor or no rows, no flag changes; a non-null cursor is still closed below.
		if (cursor != null && cursor.moveToFirst()) {
			int colunmAudioIndex = cursor.getColumnIndex("is_lockscreen_audio");
			int colunmLockscreenIndex = cursor
					.getColumnIndex("is_lockscreen_open");
			int colunmCustomBgIndex = cursor.getColumnIndex("is_lockscreen_custom_bg");
			String audioSetting = cursor.getString(colunmAudioIndex);
			Logger.debug("LockSettingBean", "audioSetting " + audioSetting);
			// A null or empty value leaves the current flag unchanged; only the exact string "1"
			// turns audio on, and any other value turns it off.
			if (StringUtils.isNotEmpty(audioSetting)) {
				observer.lockSetting.audioOpen = audioSetting.equals("1");
				Logger.debug("LockSettingBean", "mIsAudioOpen " + observer.lockSetting.audioOpen);
			}
			String lockscreenSetting = cursor.getString(colunmLockscreenIndex);
			Logger.debug("LockSettingBean", "lockscreenSetting " + lockscreenSetting);
			if (StringUtils.isNotEmpty(lockscreenSetting)) {
				observer.lockSetting.lockscreenSupport = lockscreenSetting.equals("1");
				Logger.debug("LockSettingBean", "mIsLockscreenOpen " + observer.lockSetting.lockscreenSupport);
			}

			String cmtBgSetting = cursor.getString(colunmCustomBgIndex);
			Logger.debug("LockSettingBean", "cmtBgSetting " + cmtBgSetting);
			if(StringUtils.isNotEmpty(cmtBgSetting)) {
				// Inverted: "1" sets customBackground to false, and any other non-empty value sets
				// it to true.
				observer.lockSetting.customBackground = !"1"
						.equals(cmtBgSetting);
				Logger.debug("LockSettingBean", "mIsCustomBg " + observer.lockSetting.customBackground);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
	}
}
