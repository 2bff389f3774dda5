/*
 * Forwards events to Baidu's StatService; StatTracker calls it only when the Baidu build flag is
 * on.
 */
package com.obtatec.quarivan.stats;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.obtatec.framework.log.Logger;

class BaiduStats {
    private static final String LOG_TAG = "baiduCount";
	/**
	 * Attached as the label to every event sent through trackEvent.
	 */
	private static final String DEFAULT_LABEL = "C";
	
	public static void trackEvent(Context context, String clickkey) {
        Logger.verbose(LOG_TAG, "countUserAction="+clickkey);
	    StatService.onEvent(context, clickkey, DEFAULT_LABEL);
	}
	
	public static void trackEventWithLabel(Context context, String key, String label) {
	    StatService.onEvent(context, key, label);
	}
	
}
