/*
 * Web view client for WebFragment that reports each finished page URL to it and replaces a load
 * error with the error page, acting only while the fragment is added to its activity.
 */
package com.taobao.munion.ewall.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.taobao.munion.webview.MunionWebViewClient;

class FragmentWebViewClient extends MunionWebViewClient {

    final WebFragment fragment;

    FragmentWebViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (fragment.isAdded()) {
            fragment.handlePageUrl(url);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Unlike the other callbacks, this one does not call the superclass.
        if (fragment.isAdded()) {
            fragment.hideLoading();
            fragment.showErrorPage();
        }
    }

}
