/*
 * Reads the system-wide font scale by copying the current global configuration from the activity
 * manager service into a fresh Configuration and returning its fontScale, logging the value.
 */
package com.obtatec.framework.util;

import android.app.ActivityManagerNative;
import android.content.res.Configuration;
import android.os.RemoteException;

import com.obtatec.framework.log.Logger;

/**
 * 字体工具类
 */
public final class FontUtils {

    private static final String TAG = "FontUtils";

    private FontUtils() {
    }

    /**
     * 获取系统字体大小
     * 
     * @return float
     */
    public static float getFontScale() {
        float scale;
        // 获取字体缩放设置
        Configuration configuration = new Configuration();
        try {
            // On RemoteException the copy is skipped, so the returned scale is whatever a new
            // Configuration holds by default.
            configuration.updateFrom(ActivityManagerNative.getDefault().getConfiguration());
        } catch (RemoteException e) {
            Logger.log(TAG, "Unable to retrieve font size");
        }
        scale = configuration.fontScale;
        Logger.log(TAG, "getFontSize(), Font size is " + scale);
        return scale;
    }
}
