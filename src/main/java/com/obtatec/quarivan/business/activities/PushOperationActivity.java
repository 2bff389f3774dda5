/*
 * Shows a web page inside a WebView under the action bar; the URL and an optional title come from
 * the intent extras. onCreate configures the WebView with JavaScript, zoom and a wide viewport,
 * and blocks network images. When a URL is present, init shows the progress bar, attaches a
 * CommonProblemWebViewClient that holds that bar and starts loading; without a URL the activity
 * finishes. A posted runnable follows, and adjustContentTopMargin moves the WebView below the
 * action bar and, from API 19, the status bar. onDestroy detaches the WebView and then destroys
 * it.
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
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.util.StringUtils;

/**
 * 推送的活动页面
 */
public class PushOperationActivity extends BaseActivity {
    /**
     * Extra key for the page URL; PUSH_TITLE is the key for the optional title.
     */
    private static final String PUSH_URL = "push_url";
    public static final String PUSH_TITLE = "push_title";
    private RelativeLayout rootLayout;
    WebView webView;
    AmigoProgressBar progressBar;
    private String mUrl;

    private void init(String url) {
        // The bar is made visible before loading starts and is passed to the web client along with
        // the WebView.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new CommonProblemWebViewClient(progressBar, webView));
        webView.requestFocus();
        webView.loadUrl(url);
    }

    final void adjustContentTopMargin() {
        // 将content的location属性重新设置，top加上actionBar的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // A missing action bar counts as zero height, so only the status bar is added on API 19
        // and later; with a 72px status bar, a 0 margin becomes 72.
        int actionBarHeight = getAmigoActionBar() == null ? 0 : getAmigoActionBar().getHeight();
        if (Build.VERSION.SDK_INT >= 19) {
            layoutParams.topMargin = layoutParams.topMargin + actionBarHeight + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += actionBarHeight;
        }
        webView.setLayoutParams(layoutParams);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeAmi);
        setContentView(R.layout.activity_push_web);
        AmigoActionBar amigoActionBar = getAmigoActionBar();
        if (null != amigoActionBar) {
            amigoActionBar.setDisplayHomeAsUpEnabled(true);
            String title = getIntent().getStringExtra(PUSH_TITLE);
            // An empty or missing title falls back to the push_operation_title string.
            amigoActionBar.setTitle(StringUtils.isNotEmpty(title) ? title : getResources().getString(R.string.push_operation_title));
        }
        rootLayout = (RelativeLayout) findViewById(R.id.push_web_root_layout);
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (AmigoProgressBar) findViewById(R.id.progressbar);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.requestFocus();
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
        mUrl = getIntent().getStringExtra(PUSH_URL);
        // With no URL the activity finishes without loading or posting the runnable; rootLayout
        // and webView are already set by then, so onDestroy can still use them.
        if (StringUtils.isNull(mUrl)) {
            finish();
        } else {
            init(mUrl);
            // Posted after loading starts, so the runnable runs once the WebView is attached and
            // laid out.
            webView.post(new PushLayoutRunnable(this));
        }
    }

    @Override
    protected void onDestroy() {
        // 先从布局中移除 webview 再销毁
        rootLayout.removeView(webView);
        // destroy is called only after the view is removed from its parent, and before
        // super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}
