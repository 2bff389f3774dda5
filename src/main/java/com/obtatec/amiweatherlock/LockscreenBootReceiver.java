/*
 * Starts the lock service with FLAG_SHOW_LOCK when lockscreen support is on, whatever the
 * broadcast's action, so the lock window is added at once.
 */
package com.obtatec.amiweatherlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.framework.WallpaperSettings;

public class LockscreenBootReceiver extends BroadcastReceiver{

	private String TAG = "LockscreenBoot";

	public LockscreenBootReceiver() {
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug(TAG, " onReceive !!!!!!!");

		if (WallpaperSettings.getInstance().isLockscreenSupport()) {
			Intent i = new Intent(context, StarLockService.class);
			// onStartCommand tests the intent's flags for equality with this value, so any extra
			// flag would stop the window from showing.
			i.addFlags(StarLockService.FLAG_SHOW_LOCK);
			context.startService(i);
		}
	}

}
