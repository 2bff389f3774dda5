package com.umeng.newxp.view.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.umeng.common.ufp.ResourceHelper;
import com.umeng.newxp.common.CommonUtils;

/**
 * 在页面里浏览推广的落地网页：带后退、前进、刷新与关闭按钮，加载进度与加载中视图。
 * 网址与页面配置（WapConfig）由Intent带来；配置了flagOne时页面加载完成后回调onLoaded。
 */
public class WapActivity extends Activity {
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_CONFIG = "wap_config";
	Context context;
	WebView webView;
	ProgressBar progressBar;
	View loadingView;
	WapConfig config;
	String url;

	/** 打开网页。 */
	public static void open(Context context, String url, WapConfig config) {
		Intent intent = new Intent(context, WapActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_CONFIG, config == null ? new WapConfig() : config);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		ResourceHelper res = ResourceHelper.getInstance(this);
		setContentView(res.getLayout("umeng_xp_cm_wap"));
		url = getIntent().getStringExtra(EXTRA_URL);
		config = getIntent().getParcelableExtra(EXTRA_CONFIG);
		if (config == null) {
			config = new WapConfig();
		}
		webView = (WebView) findViewById(res.getId("umeng_xp_webview"));
		progressBar = (ProgressBar) findViewById(res.getId("umeng_xp_progressbar"));
		loadingView = findViewById(res.getId("umeng_xp_loading"));
		findViewById(res.getId("umeng_xp_back")).setOnClickListener(new WapBackListener(this));
		findViewById(res.getId("umeng_xp_forward")).setOnClickListener(new WapForwardListener(this));
		findViewById(res.getId("umeng_xp_reload")).setOnClickListener(new WapReloadListener(this));
		findViewById(res.getId("umeng_xp_cancel")).setOnClickListener(new WapCloseListener(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WapChromeClient(this));
		webView.setWebViewClient(new WapPageClient(this));
		CommonUtils.prepareWebLoad(this);
		if (url == null || url.length() == 0) {
			finish();
			return;
		}
		webView.loadUrl(url);
	}

	/** 配置了flagOne时，页面加载完成后调用：收起加载进度。 */
	void onLoaded() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
