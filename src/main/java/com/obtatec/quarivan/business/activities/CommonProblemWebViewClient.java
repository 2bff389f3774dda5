/*
 * WebViewClient that shows a progress view while a page loads and holds back network images until
 * the page is done. onPageStarted shows the progress view and blocks network images.
 * onPageFinished hides the view and lifts the block, so images are fetched only after the page
 * itself has finished.
 */
package com.obtatec.quarivan.business.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommonProblemWebViewClient extends WebViewClient {

    final View progressBar;
    final WebView webView;

    CommonProblemWebViewClient(final View progressBar, final WebView webView) {
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.INVISIBLE);
        webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        progressBar.setVisibility(View.VISIBLE);
        // 设置使网页不加载图片
        webView.getSettings().setBlockNetworkImage(true);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only forwards to the base class, so the progress view is left as it is.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

}
