/*
 * Loads an exchange ad view into the given container and list for one app id, and first turns on
 * the library's debug mode globally.
 */
package com.obtatec.quarivan.youmeng;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.view.ExchangeViewManager;

public class AdHelper {

	public static void loadAd(Context context, ViewGroup container, ListView listView, String appid){
		AdConstants.DEBUG_MODE = true;
		AdConfig params = new AdConfig(appid);
		new ExchangeViewManager(context, params).addView(container, listView);
	}

}
