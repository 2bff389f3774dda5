/*
 * Web view client for the login page. It reports load errors to the fragment. When a navigation
 * targets the callback host over http or https, it sets an OK result with verify_status true and
 * pops the fragment.
 */
package com.taobao.munion.ewall2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.util.Logger;
import com.taobao.munion.webview.MunionWebViewClient;

class LoginWebViewClient extends MunionWebViewClient {
    
    final LoginFragment loginFragment;
    
    LoginWebViewClient(LoginFragment fragment) {
        loginFragment = fragment;
    }
    
    @Override
    public void onReceivedError(WebView view,
            int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        
        // Skips the error view once the fragment has left its activity.
        if (loginFragment.isAdded()) {
            loginFragment.showLoadError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.logDebug("doCommonFilterurl = " + url);
        if (isCallbackUrl(url)) {
            Intent intent = new Intent();
            intent.putExtra("verify_status", true);
            loginFragment.setResult(Activity.RESULT_OK, intent);
            FragmentNavigator.getInstance().goBack();
        } 
        
        // Still defers to the base client, even after the fragment has been popped.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Matches on scheme and host only, ignoring case, path and query. An https URL on the callback
     * host with any path matches. An ftp URL on that host, any other host, or a null URL does not.
     */
    private static boolean isCallbackUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri callback = Uri.parse("http://callback.m.taobao.com");
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && callback.getHost().equalsIgnoreCase(uri.getHost());
    }
    
    

}
