package com.obtatec.quarivan.business.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView callbacks of the shopping page: the progress bar shows while a page loads, and images
 * stay blocked until the page text is in.
 */
class PageLoadClient extends WebViewClient {

    final ShoppingActivity owner;

    PageLoadClient(final ShoppingActivity owner) {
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
        owner.webView.getSettings().setBlockNetworkImage(true);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        owner.progressBar.setVisibility(View.INVISIBLE);
    }
}
