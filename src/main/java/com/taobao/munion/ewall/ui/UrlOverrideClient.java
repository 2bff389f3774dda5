/*
 * Decides for WebFragment whether a URL leaves the web view: a URL with a non-empty scheme other
 * than http or https goes to another app. Every other URL is recorded by the fragment and left for
 * the web view to load.
 */
package com.taobao.munion.ewall.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.taobao.munion.util.StringUtils;
import com.taobao.munion.webview.BundleUrlInterceptor;

class UrlOverrideClient extends BundleUrlInterceptor {

    final WebFragment fragment;

    UrlOverrideClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean defaultUrlHandle(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // 非 http/https 的 scheme 交给外部应用打开
            if (!StringUtils.isEmpty(scheme) && !scheme.equals("http") && !scheme.equals("https")
                    && fragment.isAdded()) {
                Intent intent = new Intent();
                intent.setData(uri);
                fragment.startActivity(intent);

                return true;
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            fragment.showMessage("请下载最新淘宝客户端");
            return true;
        }
        fragment.handlePageUrl(url);
        return false;
    }

}
