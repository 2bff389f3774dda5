/*
 * Base for full-screen dialogs that host a WebView. The constructor stretches the window to fill
 * the screen. show() then asks the subclass to create its web view, applies a fixed set of
 * settings and asks the subclass to load content, in that order. Subclasses must assign webView
 * inside createWebView, because show throws otherwise and dismiss destroys it.
 */
package com.umeng.newxp.view.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.c.AdConstants;

import java.lang.reflect.Method;

public abstract class WapDialog extends Dialog {

	public Context context;
	public WebView webView;

	public abstract void loadContent();

	public abstract void createWebView();

	public WapDialog(Context p_context, int theme) {

		super(p_context, theme);
		context = p_context;

		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.CENTER;
		this.getWindow().setAttributes(lp);
	}

	public WapDialog(Context p_context) {

		// AdConstants.ENABLE_GPS selects the fullscreen translucent theme over the plain
		// translucent one.
		this(p_context, AdConstants.ENABLE_GPS ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen :android.R.style.Theme_Translucent_NoTitleBar);
	}

	public void configureWebView(WebView webView) {
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		// ECLAIR_MR1 is API 7, so plugins are switched on only from API 8 upward.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webSettings.setPluginState(WebSettings.PluginState.ON);
		}

		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);

		webSettings.setAllowFileAccess(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webSettings.setUseWideViewPort(true);

		// 启用地理定位
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setDatabaseEnabled(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setGeolocationEnabled(true);
			webSettings.setAppCacheEnabled(true);
		}

		// API 11及以上，通过反射隐藏缩放按钮
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Method m = WebSettings.class.getDeclaredMethod(
						"setDisplayZoomControls", boolean.class);
				m.setAccessible(true);
				m.invoke(webSettings, false);
			} catch (Exception e) {
				// A reflection failure is only logged, so the zoom buttons stay visible and show()
				// goes on to load content.
				UfpLogger.errorWithException(AdConstants.LOG_TAG, "", e);
			}
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// The view is destroyed on every dismiss, so a later show depends on createWebView
		// supplying a new one.
		webView.destroy();
	}

	@Override
	public void show() {
		super.show();

		// The window is already visible before the web view exists; content loads only after
		// configuration.
		createWebView();

		if (webView == null) {
			throw new NullPointerException("the webview is null.");
		}

		configureWebView(webView);

		loadContent();
	}

}
