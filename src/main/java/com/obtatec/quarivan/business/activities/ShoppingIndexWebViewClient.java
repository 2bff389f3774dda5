/*
 * WebViewClient for the shopping index fragment. It shows the fragment's progress bar and blocks
 * network images while a page loads, then hides the bar and lifts the block when the page
 * finishes. Load errors are logged with code, description and URL, and they also hide the bar.
 */
package com.obtatec.quarivan.business.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obtatec.framework.log.Logger;

class ShoppingIndexWebViewClient extends WebViewClient {

    final ShoppingIndexFragment owner;

    ShoppingIndexWebViewClient(final ShoppingIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.progressBar.setVisibility(View.INVISIBLE);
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
        Logger.log("ShoppingIndexFragment", "errorCode = " + errorCode + ",description = "
                + description + ",failingUrl = " + failingUrl);
        owner.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs containing any of the three app schemes are reported as handled, so the WebView
        // does not load them and nothing here opens them; every other URL gets the default
        // handling.
        if (url.contains("itaobao://") || url.contains("itmall://") || url.contains("tmall://")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);

    }

}
