/*
 * Dialog that shows a web page in a WebView, with an action bar, back and close buttons, and a
 * progress bar. The flags and headers are set through the constructors and chained setters,
 * createWebView inflates the layout and applies those flags, and loadContent then loads the URL.
 * configureWebView attaches WebProgressClient, WapErrorClient and WapDownloadListener, all holding
 * this dialog. The back key steps through web history only when goBackInWeb is set.
 */
package com.umeng.newxp.view.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.CommonUtils;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.view.common.actionbar.ActionBar;
import com.umeng.newxp.view.common.actionbar.DialogAction;
import com.umeng.newxp.view.handler.UMTuanPromoter;

import java.util.HashMap;
import java.util.Map;

public class WebPageDialog extends WapDialog {

	String url;

	String pageTitle;

	ProgressBar progressBar;

	View backButton;

	View closeButton;

	/**
	 * The visibility flags below are only read in createWebView, so they take effect only if set
	 * before it runs.
	 */
	boolean showBackButton = true;

	/**
	 * When true, the back key first goes back in web history and closes the dialog only when there
	 * is no page left to go back to.
	 */
	boolean goBackInWeb = false;

	boolean showCloseButton = true;

	boolean showActionBar = true;

	Promoter promoter;

	/**
	 * Extra HTTP headers sent with the first load; it is never null, because it is initialized
	 * here and only added to.
	 */
	Map headers = new HashMap();

	/**
	 * Used as the log tag when a URL is loaded.
	 */
	static final String className = WebPageDialog.class.getName();

	public WebPageDialog(Context context, String url, boolean showBackButton) {
		super(context);
		this.url = url;
		this.showBackButton = showBackButton;
		// Every instance starts with a fixed Referer header, which addHeaders can overwrite.
		headers.put("Referer", "native null refer");
	}

	public WebPageDialog(Context context, String url, boolean showBackButton,
			Promoter promoter) {
		super(context);
		this.url = url;
		this.showBackButton = showBackButton;
		this.promoter = promoter;
		headers.put("Referer", "native null refer");
	}

	@Override
	public void loadContent() {
		CommonUtils.prepareWebLoad(context);
		if (progressBar != null) {
			// The progress bar is made visible again on each load because WebProgressClient hides
			// it once progress passes 90.
			progressBar.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(url)) {
			// WebView.loadUrl with a header map exists only from API level 8, so older devices
			// load the URL without headers.
			if (Build.VERSION.SDK_INT >= 8 && headers != null) {
				webView.loadUrl(url, headers);
			} else {
				webView.loadUrl(url);
			}
			UfpLogger.debug(className, "load url: " + url);
		}
	}

	@Override
	public void createWebView() {
		int layout = LayoutIds.webPage(context);

		ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(
				layout, null);

		ActionBar bar = (ActionBar) content.findViewById(ViewIds.actionBar(context));

		DialogAction listener = new DialogAction(
				context, this);
		if (showActionBar) {
			bar.setVisibility(View.VISIBLE);
		} else {
			bar.setVisibility(View.GONE);
		}

		bar.setLeftItem(listener);
		if (promoter != null) {
			// Tuan promoters get a combined title: prefix "A" and title "B" give "A-B", prefix
			// only gives "A", and otherwise the title alone is used, even if empty.
			if (promoter instanceof UMTuanPromoter) {
				UMTuanPromoter tuanPromoter = (UMTuanPromoter) promoter;
				if (!TextUtils.isEmpty(tuanPromoter.titlePrefix)
						&& !TextUtils.isEmpty(tuanPromoter.title)) {
					bar.setTitle(tuanPromoter.titlePrefix + "-" + tuanPromoter.title);

				} else if (!TextUtils.isEmpty(tuanPromoter.titlePrefix)
						&& TextUtils.isEmpty(tuanPromoter.title)) {

					bar.setTitle(tuanPromoter.titlePrefix);
				} else {
					bar.setTitle(tuanPromoter.title);
				}
			} else {
				bar.setTitle(promoter.title);
			}
		}
		// The views below are looked up only after setContentView has set the inflated content;
		// before that findViewById would not find them.
		getWindow().setContentView(content,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));

		webView = (WebView) this.findViewById(ViewIds.webView(context));
		backButton = this.findViewById(ViewIds.backButton(context));
		closeButton = this.findViewById(ViewIds.closeButton(context));
		progressBar = (ProgressBar) this.findViewById(ViewIds.progressBar(context));

		// The back button always steps through web history, whatever goBackInWeb is set to.
		backButton.setOnClickListener(new WebBackClickListener(this));
		if (showBackButton) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.GONE);
		}
		if (showCloseButton) {
			closeButton.setVisibility(View.VISIBLE);
		} else {
			closeButton.setVisibility(View.GONE);
		}
		closeButton.setOnClickListener(new WebCloseClickListener(this));

	}

	@Override
	public void configureWebView(WebView webview) {
		super.configureWebView(webview);
		webview.setWebChromeClient(new WebProgressClient(this));
		webview.setWebViewClient(new WapErrorClient(this));
		webview.setDownloadListener(new WapDownloadListener(this));
	}

	public WebPageDialog setGoBackInWeb(boolean goBackInWeb) {
		this.goBackInWeb = goBackInWeb;
		return this;
	}

	public WebPageDialog setShowCloseButton(boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
		return this;
	}

	public WebPageDialog setShowActionBar(boolean showActionBar) {
		this.showActionBar = showActionBar;
		return this;
	}

	/**
	 * Keys already present, including Referer, are replaced by the values from hs.
	 */
	public WebPageDialog addHeaders(Map hs) {
		headers.putAll(hs);
		return this;
	}

	@Override
	public void onBackPressed() {
		if (goBackInWeb && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

}
