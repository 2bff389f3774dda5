/*
 * Opens a splash advertisement URL from the intent extras in a WebView, with a retry panel for
 * when there is no network. onCreate finds the views and wires the retry button. It then either
 * finishes when the URL is missing, or configures the WebView and calls startLoading.
 * configureWebView attaches a CommonProblemWebViewClient and a SplashDownloadListener that
 * receives this activity. The static path helpers and queryDownloadStatus match a URL against
 * system DownloadManager entries by the ending of the file name. Back presses step through the
 * WebView's history before leaving the activity.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.AmigoProgressBar;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.MemoryMonitor;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.framework.util.ToastHelper;

import java.net.MalformedURLException;
import java.net.URL;

public class SplashAdDisplayActivity extends BaseActivity {
    private static final String TAG = "SplashAdDisplayActivity";
    public static final String SPLASH_AD_URL ="splash_ad_url";
    /**
     * Returned by queryDownloadStatus when no download matches or the query fails; real
     * DownloadManager status values are all positive.
     */
    private static final int INVALID_STATUS = -1;
    AmigoProgressBar progressBar;
    WebView webView;
    LinearLayout loadingLayout;
    private Button retryButton;
    private String adUrl;

    /**
     * Builds the local download target by appending the last path segment, including its leading
     * slash, to the download directory. For a URL ending in "/files/a.apk" the result is root +
     * "/" + DIRECTORY_DOWNLOADS + "/a.apk". The URL must contain a "/", or substring(-1) throws.
     */
    static String buildDownloadPath(String url) {
        String path = url;
        path = path.substring(path.lastIndexOf("/"));

        return MemoryMonitor.getInstance().getRootPath() + "/" + Environment.DIRECTORY_DOWNLOADS + path;
    }

    static String extractUrlPath(String url) {
        String path = url;
        try {
            path = new URL(url).getPath();
        } catch (MalformedURLException e) {
        }
        return path;
    }

    /**
     * Scans every download known to DownloadManager, since the query has no filter. It returns the
     * COLUMN_STATUS of the first download whose local file name ends with downloadFilePath; no
     * match, or any exception, gives INVALID_STATUS.
     */
    final int queryDownloadStatus(String downloadFilePath) {
        int result = INVALID_STATUS;
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                // The match is by suffix, so "/a.apk" matches a file named a.apk in any directory;
                // rows with a null file name are skipped.
                if (filePath != null && filePath.endsWith(downloadFilePath)) {
                    // Get current status.
                    result = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    break;
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed on every path, including after the break or an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    final void startLoading() {
        // The retry panel is hidden first, so it shows again only when the connection check fails.
        loadingLayout.setVisibility(View.GONE);
        if (NetworkCenter.getInstance().isConnected()) {
            webView.requestFocus();
            // adUrl was checked in onCreate before this first runs.
            webView.loadUrl(adUrl);
        } else {
            // When offline, nothing is loaded; a toast appears and the loading_layout panel is
            // shown.
            ToastHelper.showToast(R.string.no_network_connected, this);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setSelected(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // 适应布局
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 暂不加载网络图片
        webView.getSettings().setBlockNetworkImage(true);
        // The client and download listener are set after the settings and before startLoading
        // loads the first page.
        setupWebViewClient();
        setupDownloadListener();
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new CommonProblemWebViewClient(progressBar, webView));
    }

    private void setupDownloadListener() {
        webView.setDownloadListener(new SplashDownloadListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_web);
        progressBar = (AmigoProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.ad_webview);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        retryButton = (Button)findViewById(R.id.refresh_tv);
        // The listener is set before the URL check, so it is attached even when the activity
        // finishes at once.
        retryButton.setOnClickListener(new SplashRetryClickListener(this));
        adUrl = getIntent().getStringExtra(SPLASH_AD_URL);
        if (StringUtils.isNull(adUrl)) {
            finish();
        } else {
            configureWebView();
            startLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back goes to the previous page while the WebView has history; other keys, or back on the
        // first page, get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
