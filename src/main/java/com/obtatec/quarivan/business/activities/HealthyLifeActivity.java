/*
 * Shows a health page in a WebView. Its URL comes from the weather database's "healthyLife" cache
 * entry, or from DEFAULT_URL when that entry is absent. onCreate sets up the views and the web
 * client first. It then either loads the page at once or, when AppDataHolder reports a push
 * launch, shows a ConfirmDialog with a HealthyLifeCallback. loadHealthyLifeUrl and
 * isShowingOfflinePage are package-private, so other classes in this package can call them. Back
 * presses walk the page history unless the offline page is showing.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoProgressBar;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.quarivan.library.db.WeatherDatabase;
import com.quarivan.library.info.CacheEntry;
import com.obtatec.quarivan.ConfirmCallback;
import com.obtatec.quarivan.ConfirmDialog;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.BaseActivity;

public class HealthyLifeActivity extends BaseActivity{
    
    /**
     * Used when the weather database has no "healthyLife" cache entry.
     */
    // The setting quarivan.server.healthy points the page at another server (a local one).
    private static final String DEFAULT_URL = System.getProperty("quarivan.server.healthy", "http://mobile.example") + "/partner/weather/list";
    /**
     * Bundled asset URL that isShowingOfflinePage compares, exactly, against the WebView's current
     * URL.
     */
    private static final String OFFLINE_URL = "file:///android_asset/unnetwork.html";
    WebView webView;
    AmigoProgressBar progressBar;
    
    /**
     * Holds the callback bound to this activity that is handed to the confirmation dialog.
     */
    private ConfirmCallback pageCallback;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AmigoTheme);
        setContentView(R.layout.healthy_life_web_layout);
        initViews();
        setupWebView();
        
        pageCallback = new HealthyLifeCallback(this);
        if (AppDataHolder.getInstance().isPushLaunch(getIntent())) {
            // On a push launch no URL is loaded here; loading is left to the dialog and its
            // callback.
            new ConfirmDialog(this, pageCallback).show();
        } else {
            loadHealthyLifeUrl();
        }
    }
    
    private void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (AmigoProgressBar) findViewById(R.id.loading_progress_title);
        
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setSelected(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); 
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBlockNetworkImage(true);
        
        AmigoActionBar actionBar = getAmigoActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.healthy_life);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // A click listener defined elsewhere in the package is set on the action bar.
            actionBar.setClickListener(new HealthyLifeBackClickListener(this));
        }

        boolean isManualPushJump = getIntent().getBooleanExtra("manual_push_jump", false);
        // A missing "manual_push_jump" extra counts as a normal entrance for the statistics label.
        String label = isManualPushJump ? "manual_push_entrance" : "normal_entrance";
        Logger.onEventWithLabel(this, ChannelStatKeys.healthyLifeKey, label);
    }
    
    final void adjustContentTopMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        if(Build.VERSION.SDK_INT >= 19){// 19是android 4.4
            params.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            params.topMargin += getAmigoActionBar().getHeight();
        }
        webView.setLayoutParams(params);
    }
    
    private void setupWebView() {
        // The progress bar is shown before any load starts. It is passed, together with the
        // WebView, to CommonProblemWebViewClient, the same client the FAQ screen uses.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new CommonProblemWebViewClient(progressBar, webView));
        webView.requestFocus();
        
        // Queued on the UI thread, so the margin work runs after onCreate returns and once the
        // WebView is attached.
        webView.post(new HealthyLifeRefreshTask(this));
    }
    
    final void loadHealthyLifeUrl() {
        CacheEntry cacheInfo = WeatherDatabase.findEntry("type", "healthyLife");
        // When there is no cached entry, the default URL is used; otherwise the stored URL is
        // loaded as it is.
        if(cacheInfo == null){
            webView.loadUrl(DEFAULT_URL);
        } else {
            webView.loadUrl(cacheInfo.getUrl());
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // when the webView load at unnetworkPage and press the key "BACK",we should finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !isShowingOfflinePage() && webView.canGoBack()) {
            // Back is consumed only when the WebView has history and the offline page is not
            // showing. In all other cases it falls through to super.onKeyDown.
            webView.goBack();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }

    final boolean isShowingOfflinePage() {
        // equals is called on the constant, so a null URL, before anything has loaded, gives
        // false.
        return OFFLINE_URL.equals(webView.getUrl());
    }

}
