package com.obtatec.quarivan.youmeng;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.common.b_2;

/**
 * Shared entry point the tab fragments use to fill their list for a given slot id.
 */
public class AdHelper {

	/**
	 * container is the fragment's parent container and is passed through unchanged.
	 */
	public static void loadAd(Context context, ViewGroup container, ListView listView, String appid){
		b_2.bPl = true;
		com.umeng.newxp.controller.a_2 params = new com.umeng.newxp.controller.a_2(appid);
		new com.umeng.newxp.view.e(context, params).a(container, listView);
	}

}
