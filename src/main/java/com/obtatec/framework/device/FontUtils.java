/*
 * Reads the system font scale from the activity manager's current configuration.
 */
package com.obtatec.framework.device;

import android.app.ActivityManagerNative;
import android.content.res.Configuration;
import android.os.RemoteException;

import com.obtatec.framework.log.Logger;

/**
 * 字体工具类
 * 
 */

public final class FontUtils {

	/**
	 * 字体相关的工具类
	 */
	private FontUtils() {

	}

	private static final String TAG = "FontUtils";

	/**
	 * 获取设置中的字体大小
	 * 
	 * @return 字体大小
	 */
	public static float getFontScale() {
		// A fresh Configuration is filled from the remote one; if the remote call fails, whatever
		// fontScale it already holds is returned.
		Configuration config = new Configuration();
		try {
			config.updateFrom(ActivityManagerNative.getDefault().getConfiguration());
		} catch (RemoteException e) {
			Logger.verbose(TAG, "Unable to retrieve font size");
		}
		Logger.verbose(TAG, "getFontSize(), Font size is " + config.fontScale);
		return config.fontScale;
	}

}
