package com.pelralor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelralor.utils.PicksIcon;

public class PelraLor extends Activity {

    WebView webView;
    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton refreshButton;
    private ImageButton closeButton;
    private static Object jsInterface;
    private static String jsInterfaceName;
    private static String fallbackUrl;

    private static final int toolbarId = 1;

    private ImageButton createButton(Drawable image) {
        ImageButton button = new ImageButton(this);

        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        layoutparams.gravity = Gravity.CENTER_VERTICAL;

        button.setLayoutParams(layoutparams);
        button.setImageDrawable(image);
        return button;
    }

    public static void start(Context context, String url) {
        Intent i = new Intent(context, PelraLor.class);
        i.putExtra("URL", url);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void startWithJsInterface(Context context, String url, Object jsInterface, String jsInterfaceName){
        PelraLor.jsInterface = jsInterface;
        PelraLor.jsInterfaceName = jsInterfaceName;
        Intent i = new Intent(context, PelraLor.class);
        i.putExtra("URL", url);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public final ImageButton getBackButton(){
        return backButton;
    }

    public final ImageButton getForwardButton(){
        return forwardButton;
    }

    public final WebView getWebView(){
        return webView;
    }

    @Override
    public void finish(){
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout containerView = new RelativeLayout(this);
        containerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mainLayout.addView(containerView);

        LinearLayout buttonLayout = new LinearLayout(this);
        buttonLayout.setId(toolbarId);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.setBackgroundDrawable(PicksIcon.BACKGROUND.getDrawable(this));
        containerView.addView(buttonLayout);

        backButton = createButton(PicksIcon.LEFT_ARROW.getDrawable(this));
        forwardButton = createButton(PicksIcon.RIGHT_ARROW.getDrawable(this));
        refreshButton = createButton(PicksIcon.REFRESH.getDrawable(this));
        closeButton = createButton(PicksIcon.CLOSE.getDrawable(this));

        buttonLayout.addView(backButton);
        buttonLayout.addView(forwardButton);
        buttonLayout.addView(refreshButton);
        buttonLayout.addView(closeButton);

        webView = new BrowserWebView(this);
        RelativeLayout.LayoutParams webViewLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webViewLayout.addRule(RelativeLayout.ABOVE, toolbarId);
        webView.setLayoutParams(webViewLayout);
        containerView.addView(webView);

        setContentView(mainLayout);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        if(jsInterface != null && !TextUtils.isEmpty(jsInterfaceName)) {
            webView.addJavascriptInterface(jsInterface, jsInterfaceName);
        }

        webView.loadUrl(getIntent().getStringExtra("URL"));
        if(!TextUtils.isEmpty(fallbackUrl)){
            webView.loadUrl(fallbackUrl);
        }
        webView.setWebViewClient(new PicksWebViewClient(PelraLor.this));
        webView.setWebChromeClient(new PicksWebChromeClient(PelraLor.this));

        backButton.setBackgroundColor(Color.TRANSPARENT);
        backButton.setOnClickListener(new BackClickListener(PelraLor.this));

        forwardButton.setBackgroundColor(Color.TRANSPARENT);
        forwardButton.setOnClickListener(new ForwardClickListener(PelraLor.this));

        refreshButton.setBackgroundColor(Color.TRANSPARENT);
        refreshButton.setOnClickListener(new ReloadClickListener(PelraLor.this));

        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(new CloseClickListener(PelraLor.this));

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        webView.destroy();
        webView = null;
    }

    @Override
    protected void onPause(){
        super.onPause();
        CookieSyncManager.getInstance().stopSync();
        WebView webView = this.webView;
        if(isFinishing()){
            webView.stopLoading();
            webView.loadUrl("");
        }
        if(Build.VERSION.SDK_INT >= 11){
            webView.onPause();
        }else{
            // before API 11 the method is hidden, so it is called by reflection
            try{
                new MethodInvoker(webView, "onPause").makeAccessible().invoke();
            }catch(Exception e){
            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        CookieSyncManager.getInstance().startSync();
        WebView webView = this.webView;
        if(Build.VERSION.SDK_INT >= 11){
            webView.onResume();
        }else{
            // before API 11 the method is hidden, so it is called by reflection
            try{
                new MethodInvoker(webView, "onResume").makeAccessible().invoke();
            }catch(Exception e){
            }
        }
    }
}
