/*
 * Hosts a WebView that loads the URL from EXTRA_SHOPPING_URL, with EXTRA_SHOPPING_TITLE as the
 * action bar title. A right-aligned action bar button gets a listener built with
 * EXTRA_SHOPPING_MORE_URL. onCreate sets zoom, viewport and cache options, loads the page through
 * loadPage with a CommonProblemWebViewClient, and posts a ShoppingLoadTask. The back key walks back
 * through web history, unless the current page is the bundled offline page or there is no history.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoButton;
import lorrotia.widget.AmigoProgressBar;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;

public class ShoppingActivity extends ChineseEvnvironmentActivity implements View.OnClickListener {

    public static final String EXTRA_SHOPPING_URL = "shopping_url";
    public static final String EXTRA_SHOPPING_MORE_URL = "shopping_more_url";
    public static final String EXTRA_SHOPPING_TITLE = "shopping_title";
    private static final String OFFLINE_PAGE_URL = "file:///android_asset/unnetwork.html";
    private static final String TAG = "Weather_ShoppingActivity";
    private TextView titleView;
    private AmigoButton moreButton;
    WebView webView;
    AmigoProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_activity);
        // The extras bundle must be present; a launch intent without extras throws here.
        String url = getIntent().getExtras().getString(EXTRA_SHOPPING_URL);
        String moreUrl = getIntent().getExtras().getString(EXTRA_SHOPPING_MORE_URL);
        String title = getIntent().getExtras().getString(EXTRA_SHOPPING_TITLE);
        Logger.debug(TAG, "url is " + url + ",moreUrl is " + moreUrl);
        AmigoActionBar actionBar = getAmigoActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
            actionBar.setClickListener(this);
        }

        moreButton = new AmigoButton(this);
        moreButton.setBackgroundResource(R.drawable.actionbar_button_background);
        moreButton.setText(getResources().getString(R.string.clear_off_action_bar_mine));
        moreButton.setOnClickListener(new ShoppingUrlClickListener(this, moreUrl));
        actionBar.setDisplayShowCustomEnabled(true);
        // The button is wrap-content, centred vertically and pushed to the right edge of the
        // custom area.
        AmigoActionBar.LayoutParams lp = new AmigoActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        actionBar.setCustomView(moreButton, lp);

        webView = (WebView) findViewById(R.id.shopping_web);
        progressBar = (AmigoProgressBar) findViewById(R.id.progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setSelected(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The default zoom follows screen density; see getZoomDensity.
        webView.getSettings().setDefaultZoom(getZoomDensity());
        // Text zoom is fixed at 100 percent.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // With wide viewport and overview mode, the page is laid out at its own viewport width and
        // zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Images from the network are not fetched while this is true.
        webView.getSettings().setBlockNetworkImage(true);
        configureCache(webView);
        loadPage(url);
        webView.post(new ShoppingLoadTask(this));
    }

    /**
     * Turns on app cache, database and DOM storage, keeping app cache and database files in
     * private app directories. 8 * 1024 * 1024 caps the app cache at 8,388,608 bytes.
     */
    private static void configureCache(WebView mWebView) {
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // LOAD_DEFAULT uses cached copies as HTTP cache headers allow, and falls back to the
        // network otherwise.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAppCachePath(
                mWebView.getContext().getDir("web_appcache", Context.MODE_PRIVATE).getPath());
        mWebView.getSettings().setDatabasePath(
                mWebView.getContext().getDir("web_databases", Context.MODE_PRIVATE).getPath());
    }

    /**
     * The progress bar is shown first, and the client is attached before loadUrl so that it sees
     * this load's events.
     */
    private void loadPage(String urlString) {
        progressBar.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new CommonProblemWebViewClient(progressBar, webView));
        webView.requestFocus();
        webView.loadUrl(urlString);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // On the offline page, or with no history, the key falls through to the default handling
        // instead of stepping back in the WebView.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isOfflinePage()) {
            if (webView.canGoBack()) {
                WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                Logger.debug(TAG, "onBackPressed index = " + mWebBackForwardList.getCurrentIndex()
                        + ",progress " + webView.getProgress());
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same rule as in the AQI screen: the margin is added to, so repeated calls keep moving the
     * WebView down.
     */
    final void adjustTopMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 19) {
            layoutParams.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        webView.setLayoutParams(layoutParams);
    }

    /**
     * Maps density to zoom: 240 dpi and above gives FAR, 160 to 239 gives MEDIUM, lower gives
     * CLOSE. So 320 dpi gives FAR, 213 gives MEDIUM and 120 gives CLOSE. The initial MEDIUM is
     * always overwritten.
     */
    private WebSettings.ZoomDensity getZoomDensity() {
        int screenDensity = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        if (screenDensity >= DisplayMetrics.DENSITY_HIGH) {
            zoomDensity = WebSettings.ZoomDensity.FAR;
        } else if (screenDensity >= DisplayMetrics.DENSITY_MEDIUM) {
            zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        } else {
            zoomDensity = WebSettings.ZoomDensity.CLOSE;
        }
        return zoomDensity;
    }

    /**
     * Finishes for any view; v is not inspected.
     */
    public void onClick(View v) {
        finish();
    }

    /**
     * A null current URL compares false, so the back key then still uses the history.
     */
    final boolean isOfflinePage() {
        return OFFLINE_PAGE_URL.equals(webView.getUrl());
    }

}
