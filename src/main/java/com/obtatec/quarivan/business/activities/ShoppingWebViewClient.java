/*
 * WebViewClient for the shopping activity's WebView. It toggles the progress bar and the
 * network-image block around each page load, logs load errors and swallows URLs with three app
 * schemes. The owner's urlLoaded flag marks a fresh load whose history should be wiped.
 */
package com.obtatec.quarivan.business.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obtatec.framework.log.Logger;

class ShoppingWebViewClient extends WebViewClient {

    final ShoppingParentActivity owner;

    ShoppingWebViewClient(final ShoppingParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.progressBar.setVisibility(View.INVISIBLE);

        // The first page end or error after urlLoaded is set clears the WebView history and resets
        // the flag. Later pages keep their history, so back cannot go past this point.
        if (owner.urlLoaded) {
            owner.urlLoaded = false;
            owner.webView.clearHistory();
        }

        // 取消图片不加载限制
        owner.webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        owner.progressBar.setVisibility(View.VISIBLE);

        // 设置使网页不加载图片
        owner.webView.getSettings().setBlockNetworkImage(true);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.log("ShoppingParentActivity", "errorCode = " + errorCode + ",description = "
                + description + ",failingUrl = " + failingUrl);
        // Same reset as in onPageFinished, so a failed load still clears the history once.
        if (owner.urlLoaded) {
            owner.urlLoaded = false;
            owner.webView.clearHistory();
        }
        owner.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for these schemes stops the WebView from loading them.
        if (url.contains("itaobao://") || url.contains("itmall://") || url.contains("tmall://")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

}
