package com.pelralor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelralor.utils.PicksIcon;

final class PicksWebViewClient extends WebViewClient {

    private PelraLor activity;

    public PicksWebViewClient(PelraLor activity){
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
    }

    @Override
    public void onPageFinished(WebView view, String url){
        super.onPageFinished(view, url);

        Drawable leftImage;
        if(view.canGoBack()){
            leftImage = PicksIcon.LEFT_ARROW.getDrawable(activity);
        }else{
            leftImage = PicksIcon.UNLEFT_ARROW.getDrawable(activity);
        }
        activity.getBackButton().setImageDrawable(leftImage);

        Drawable rightImage;
        if(view.canGoForward()){
            rightImage = PicksIcon.RIGHT_ARROW.getDrawable(activity);
        }else{
            rightImage = PicksIcon.UNRIGHT_ARROW.getDrawable(activity);
        }
        activity.getForwardButton().setImageDrawable(rightImage);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon){
        super.onPageStarted(view, url, favicon);
        activity.getForwardButton().setImageDrawable(PicksIcon.UNRIGHT_ARROW.getDrawable(activity));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        if(TextUtils.isEmpty(url)) {
            return false;
        }
        else{
            activity.getWebView().loadUrl(url);
            return true;
        }
    }
}
