/*
 * Abstract base for index pages that show a web page under an Amigo action bar with a back button
 * and a share button. A subclass sets contentLayout, mUrl and moreUrl, then calls init() to look
 * up the views, build the action bar and configure the WebView. It also implements loadContent,
 * which can call loadPageUrl to show the progress bar and load mUrl. The back key walks the
 * WebView history before leaving the activity, and sharing captures the window as a bitmap for a
 * ShareDialog.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoProgressBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obtatec.quarivan.ConfirmCallback;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.ShareDialog;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.graphics.BitmapUtils;
import com.obtatec.framework.executor.SingleThreadExecutor;
import com.obtatec.framework.log.Logger;

import java.util.concurrent.Future;

public abstract class ShoppingParentActivity extends BaseActivity {

    private static final String TAG = "ShoppingParentActivity";

    public static final String SHOPPING_URL = "shopping_url";
    public static final String SHOPPING_MORE_URL = "shopping_more_url";
    public static final String SHOPPING_TITLE = "shopping_title";
    public static final String CITY = "city";

    public static final String DAY = "day";
    public static final String TYPE = "type";

    /**
     * Local asset page that is compared with the WebView's current URL to detect the offline
     * notice page.
     */
    private static final String unnetworkUrl = "file:///android_asset/unnetwork.html";

    protected String moreUrl;

    protected WebView webView;
    protected AmigoProgressBar progressBar;
    protected ConfirmCallback dataCallback;

    /**
     * Page URL set by subclasses; it must be set before init() runs, or no WebViewClient is
     * installed.
     */
    protected String mUrl;


    protected LinearLayout contentLayout;
    protected ImageButton backButton;
    protected ImageView shareButton;
    protected AmigoActionBar actionBar;

    /**
     * loadPageUrl sets this to true; nothing in this class sets it back.
     */
    boolean urlLoaded = false;


    /**
     * 开启webview框架缓存
     * 
     * @param mWebview
     */
    private void enableWebCache(WebView mWebview) {
        // App cache, Web SQL databases and DOM storage are turned on together. The app cache is
        // capped at 8388608 bytes, which is 8 MiB, and both stores are kept in private app
        // directories.
        mWebview.getSettings().setAppCacheEnabled(true);
        mWebview.getSettings().setDatabaseEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);//开启DomStorage缓存
        mWebview.getSettings().setAppCacheMaxSize(8388608L);
        // LOAD_DEFAULT uses cached content while it is valid and the network otherwise.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebview.getSettings().setAppCachePath(
                mWebview.getContext().getDir("web_appcache", Context.MODE_PRIVATE)
                        .getPath());//设置缓存路径
        mWebview.getSettings().setDatabasePath(
                mWebview.getContext().getDir("web_databases", Context.MODE_PRIVATE)
                        .getPath());//设置数据库缓存路径
    }

    /**
     * 初始化活动中的视图
     */
    private void initViews() {
        // Views are looked up in the subclass's layout, so setContentView must have run first.
        webView = (WebView) this.findViewById(R.id.webview);
        progressBar = (AmigoProgressBar) this.findViewById(R.id.progress_bar);
        backButton = (ImageButton) this.findViewById(R.id.back_btn);
        Drawable image = getResources().getDrawable(
                R.drawable.titlebar_back_button);
        backButton.setBackgroundDrawable(BitmapUtils.createStateListDrawable(this, image));
        backButton.setOnClickListener(new ShoppingBackClickListener(this));
        // contentLayout is not looked up here; the subclass must assign it before this point, or
        // post throws a NullPointerException.
        contentLayout.post(new ShoppingRefreshRunnable(this));
    }

    /**
     * 活动界面初始化时需要
     * 
     * @param url
     */
    private void init(String url) {
        // Without a non-empty URL no ShoppingWebViewClient is installed.
        if (url != null && !url.equals("")) {
            webView.setWebViewClient(new ShoppingWebViewClient(this));
            webView.requestFocus();
        }
    }

    /**
     * 页面展示时,根据需要动态调整webview面与actionbar面之间的关系
     */
    final void adjustTopMargin() {

        // Pushes the content below the action bar, and on KitKat and later also below the status
        // bar. The action bar height is 0 before layout, and the margin is added to rather than
        // replaced, so each call moves the content down again.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lp.topMargin = lp.topMargin + getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            lp.topMargin += getAmigoActionBar().getHeight();
        }
        contentLayout.setLayoutParams(lp);
    }

    /**
     * 原址有效的检查是否是断网提示页
     */
    final boolean isOfflinePage() {
        // getUrl can return null before anything has loaded, and that simply gives false.
        String url = webView.getUrl();
        return unnetworkUrl.equals(url);
    }

    /**
     * 配置webview的特性
     */
    private void configureWebView() {

        //设置支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus(); // 请求Focus 
        webView.setSelected(true);
        // 设置支持手势缩放
        webView.getSettings().setSupportZoom(true);
        //设置是否显示缩放按钮，默认不显示
        webView.getSettings().setBuiltInZoomControls(true);
        //根据屏幕密度设置默认缩放方式
        webView.getSettings().setDefaultZoom(getZoomDensity());
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        // 设置当垂直于屏幕方向的滚动条显示时,是否覆盖到屏幕内部
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小  
        // Remote images are not fetched while this setting is true; other resources load normally.
        webView.getSettings().setBlockNetworkImage(true);

        enableWebCache(webView);
    }

    private WebSettings.ZoomDensity getZoomDensity() {
        // 240 dpi and above gives FAR, 160 to 239 gives MEDIUM and below 160 gives CLOSE; for
        // example, 320 gives FAR and 120 gives CLOSE.
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity density = WebSettings.ZoomDensity.MEDIUM;
        if (densityDpi >= 240) {
            density = WebSettings.ZoomDensity.FAR;
        } else if (densityDpi < 240 && densityDpi >= 160) {
            density = WebSettings.ZoomDensity.MEDIUM;
        } else {
            density = WebSettings.ZoomDensity.CLOSE;
        }
        return density;
    }

    /**
     * 分享截屏图片
     * 
     * @param shareContent
     */
    protected void shareScreenshot(String shareContent) {
        // Null or empty content shows a share_error toast instead of sharing.
        if (shareContent != null && !shareContent.equals("")) {
            View shareShot = getWindow().getDecorView();
            shareShot.setDrawingCacheEnabled(true);
            shareShot.setBackgroundColor(Color.TRANSPARENT);
            Bitmap shareBmp = shareShot.getDrawingCache();
            // The window bitmap from the drawing cache goes to ScreenshotCallable on the single
            // shared executor, and its Future goes to ShareDialog. The share button is disabled
            // now, and a ShoppingEnableButtonRunnable is posted on it 500 ms later.
            ScreenshotCallable callable = new ScreenshotCallable(this, shareBmp, shareShot);
            Future task = SingleThreadExecutor.submit(callable);
            shareButton.setEnabled(false);
            new ShareDialog(this, shareContent, task, shareShot)
                    .show();
            shareButton.postDelayed(new ShoppingEnableButtonRunnable(this),500);
        } else {
            Toast.makeText(this, getResources().getString(R.string.share_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化方法
     */
    protected void init() {
        // The views must exist before setupActionBar, whose configureWebView uses webView.
        initViews();
        setupActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
    }

    protected abstract void loadContent();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理后退键
        if (keyCode == KeyEvent.KEYCODE_BACK && !isOfflinePage()
                && webView.canGoBack()) {
            // 获取当前页面的历史记录
            WebBackForwardList webBackForwardList = webView
                    .copyBackForwardList();
            // The key goes back in the WebView history only when the page is not the offline
            // notice and history exists; returning true consumes the key.
            Logger.debug(TAG, "onBackPressed index = "
                    + webBackForwardList.getCurrentIndex() + ",progress "
                    + webView.getProgress());
            webView.goBack(); // goBack()表示返回WebView的上一页面  
            return true;
        }
        // Otherwise the default handling runs, including on the offline notice page even when
        // history exists.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Actionbar 操作
     */
    protected void setupActionBar() {
        // This can run more than once, since ShoppingIndexActivity calls it again on a new intent,
        // and each call builds a new 50 dp share button wired to ShoppingShareClickListener.
        actionBar = getAmigoActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setClickListener(new ShoppingBackClickListener(
                    this));
            shareButton = new ImageView(this);
            shareButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Drawable image = getResources().getDrawable(
                    R.drawable.shopping_share_btn);
            shareButton.setImageDrawable(BitmapUtils.createStateListDrawable(this, image));
            shareButton.setClickable(true);
            shareButton.setOnClickListener(new ShoppingShareClickListener(
                    this));
            actionBar.setDisplayShowCustomEnabled(true);
            int size = DisplayUtils.dip2px(this, 50.0F);
            AmigoActionBar.LayoutParams layoutParams = new AmigoActionBar.LayoutParams(size, size);
            // With a smart bar the button sits at the top right; otherwise it is centred
            // vertically at the right.
            if (AppDataHolder.hasSmartBar()) {
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            } else {
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            }
            actionBar.setCustomView(shareButton, layoutParams);

        }
        // The WebView is configured even when there is no action bar, and init(mUrl) then installs
        // the client only for a non-empty URL.
        configureWebView();
        init(mUrl);
    }

    protected abstract String getShareContent();

    /**
     * 页面加载
     */
    protected void loadPageUrl() {
        // progressBar and webView come from init(), which must have run first.
        urlLoaded = true;
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(mUrl);
    }
}
