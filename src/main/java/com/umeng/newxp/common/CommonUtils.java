package com.umeng.newxp.common;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * 推广界面的公共处理：网页落地页加载前让WebView接收Cookie（登录状态等）。
 */
public class CommonUtils {

	public static void prepareWebLoad(Context context) {
		CookieManager.getInstance().setAcceptCookie(true);
	}
}
