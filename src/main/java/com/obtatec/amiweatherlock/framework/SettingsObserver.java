/*
 * Content observer that, on each change notification, hands a SettingsQueryTask to the CPU thread
 * pool, so the settings query runs off the handler's thread.
 */
package com.obtatec.amiweatherlock.framework;

import android.database.ContentObserver;
import android.os.Handler;

import com.obtatec.framework.executor.ThreadPools;

class SettingsObserver extends ContentObserver{
	/**
	 * The settings object whose volatile flags the query task rewrites.
	 */
	final WallpaperSettings lockSetting;

	public SettingsObserver(WallpaperSettings lSetting, Handler handler) {
		super(handler);
		this.lockSetting = lSetting;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		ThreadPools.executeOnCpuPool(new SettingsQueryTask(this));
	}
}
