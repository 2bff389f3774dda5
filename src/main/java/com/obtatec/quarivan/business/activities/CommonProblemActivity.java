/*
 * Shows an FAQ page in a WebView. The remote page loads when the network is connected, and a
 * bundled asset page loads otherwise. Zoom and a wide viewport are enabled and network images are
 * blocked. The progress bar is made visible and handed, together with the WebView, to
 * CommonProblemWebViewClient. The language check and theme come from ChineseEvnvironmentActivity.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoProgressBar;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.network.NetworkCenter;

public class CommonProblemActivity extends ChineseEvnvironmentActivity {
    WebView webView;
    AmigoProgressBar progressBar;
    
    /**
     * Holds only the path. init appends it to the host read from a system property, which defaults
     * to the host written inline below.
     */
    private static final String URL = "/weatheradm/faq.jsp";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fcm_web_layout);
        AmigoActionBar actionBar = getAmigoActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.common_problem);
        }
        
        // These lookups work only because setContentView has already run.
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
        // The setting quarivan.server.faq points the page at another server (a local one).
        init(System.getProperty("quarivan.server.faq", "http://weatheradm.example") + URL);
        
        // Queued on the UI thread, so the margin work runs after onCreate returns and once the
        // WebView is attached.
        webView.post(new CommonProblemRefreshRunnable(this));
    }
    
    /**
     * Adds the action bar height to the WebView's top margin, plus the status bar height from API
     * 19. Each call adds again.
     */
    final void adjustContentTopMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        if(Build.VERSION.SDK_INT >= 19){// 19是android 4.4
            params.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            params.topMargin += getAmigoActionBar().getHeight();
        }
        webView.setLayoutParams(params);
    }
    
    private void init(String url){
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new CommonProblemWebViewClient(progressBar, webView));  
        webView.requestFocus();
        // Connectivity is checked only once, when the page loads. A connection that appears later
        // does not reload the remote page.
        if(!NetworkCenter.getInstance().isConnected()){
            webView.loadUrl("file:///android_asset/Ami_common_problem.html");
        } else {
            webView.loadUrl(url);    
        }
    }
}
